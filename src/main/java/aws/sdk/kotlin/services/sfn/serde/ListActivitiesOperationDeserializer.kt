package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.ListActivitiesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListActivitiesOperationDeserializer : HttpDeserializer.NonStreaming<ListActivitiesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListActivitiesResponse {
        val response = call.response
        // throwListActivitiesError returns Nothing, so an unsuccessful status never reaches the
        // body parser below.
        if (!response.status.isSuccess()) throwListActivitiesError(context, call, payload)
        val builder = ListActivitiesResponse.Builder()
        // A null payload is not an error here. It yields a response with no fields set.
        if (payload != null) {
            deserializeListActivitiesOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }

}
