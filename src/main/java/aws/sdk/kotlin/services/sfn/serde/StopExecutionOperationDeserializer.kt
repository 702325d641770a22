package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.StopExecutionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class StopExecutionOperationDeserializer : HttpDeserializer.NonStreaming<StopExecutionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StopExecutionResponse {
        // The error path throws and never returns a builder, so past this line the status is a
        // success.
        val responseBuilder = if (!call.response.status.isSuccess()) throwStopExecutionError(context, call, payload) else StopExecutionResponse.Builder()
        // A null payload leaves every response field unset.
        if (payload != null) deserializeStopExecutionOperationBody(responseBuilder, payload)
        return responseBuilder.correctErrors().build()
    }
}
