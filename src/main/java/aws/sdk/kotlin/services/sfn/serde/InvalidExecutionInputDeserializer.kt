package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.InvalidExecutionInput
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class InvalidExecutionInputDeserializer : HttpDeserializer.NonStreaming<InvalidExecutionInput> {
    /**
     * The body is parsed only when the payload is non-null, but correctErrors always runs before
     * build, even with no payload.
     */
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidExecutionInput {
        val response = call.response
        val builder = InvalidExecutionInput.Builder()
        if (payload != null) {
            deserializeInvalidExecutionInputError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
