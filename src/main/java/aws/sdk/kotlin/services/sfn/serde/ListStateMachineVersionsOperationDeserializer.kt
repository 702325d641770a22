package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.ListStateMachineVersionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListStateMachineVersionsOperationDeserializer : HttpDeserializer.NonStreaming<ListStateMachineVersionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListStateMachineVersionsResponse {
        val response = call.response
        // The error function always throws, so only a success status reaches the body parser.
        if (!response.status.isSuccess()) throwListStateMachineVersionsError(context, call, payload)
        val builder = ListStateMachineVersionsResponse.Builder()
        // A null payload leaves every response field unset.
        if (payload != null) {
            deserializeListStateMachineVersionsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
