package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.UpdateMapRunResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateMapRunOperationDeserializer : HttpDeserializer.NonStreaming<UpdateMapRunResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateMapRunResponse {
        // throwUpdateMapRunError returns Nothing, so only success statuses reach the builder. The
        // payload of a successful response is never read.
        if (!call.response.status.isSuccess()) throwUpdateMapRunError(context, call, payload)
        val builder = UpdateMapRunResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
