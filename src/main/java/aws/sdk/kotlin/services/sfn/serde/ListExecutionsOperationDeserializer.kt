package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.ListExecutionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListExecutionsOperationDeserializer : HttpDeserializer.NonStreaming<ListExecutionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListExecutionsResponse {
        val response = call.response
        // throwListExecutionsError returns Nothing, so an unsuccessful status never reaches body
        // parsing.
        if (!response.status.isSuccess()) throwListExecutionsError(context, call, payload)
        val builder = ListExecutionsResponse.Builder()
        // With no payload, the response is built with every field unset instead of failing.
        if (payload != null) {
            deserializeListExecutionsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }

}
