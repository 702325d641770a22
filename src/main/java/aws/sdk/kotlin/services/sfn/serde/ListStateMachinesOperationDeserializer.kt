package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.ListStateMachinesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListStateMachinesOperationDeserializer : HttpDeserializer.NonStreaming<ListStateMachinesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListStateMachinesResponse {
        // Non-success statuses never reach body parsing, because throwListStateMachinesError
        // always throws.
        if (!call.response.status.isSuccess()) {
            throwListStateMachinesError(context, call, payload)
        }
        val builder = ListStateMachinesResponse.Builder()
        // With no payload, builder fields stay unset, and correctErrors still runs before build.
        if (payload != null)
            deserializeListStateMachinesOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
