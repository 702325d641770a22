package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.CreateActivityResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateActivityOperationDeserializer : HttpDeserializer.NonStreaming<CreateActivityResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateActivityResponse {
        val response = call.response
        // The error function always throws, so only a success status reaches the body parser.
        if (!response.status.isSuccess()) throwCreateActivityError(context, call, payload)
        val builder = CreateActivityResponse.Builder()
        // A null payload leaves every response field unset.
        if (payload != null) {
            deserializeCreateActivityOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
