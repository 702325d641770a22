package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.DescribeStateMachineResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns a DescribeStateMachine HTTP response into a DescribeStateMachineResponse, or throws a
 * service exception.
 */
class DescribeStateMachineOperationDeserializer : HttpDeserializer.NonStreaming<DescribeStateMachineResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeStateMachineResponse {
        val response = call.response
        // A non-success status never reaches the builder, because the error function always
        // throws.
        if (!response.status.isSuccess()) {
            throwDescribeStateMachineError(context, call, payload)
        }
        val builder = DescribeStateMachineResponse.Builder()
        // With no body, every field stays unset, but correctErrors and build still run.
        if (payload != null) {
            deserializeDescribeStateMachineOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
