package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.InvalidOutput
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class InvalidOutputDeserializer : HttpDeserializer.NonStreaming<InvalidOutput> {
    /**
     * With a null payload, no body is parsed; correctErrors still runs before build either way.
     */
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidOutput {
        val response = call.response
        val builder = InvalidOutput.Builder()
        if (payload != null) {
            deserializeInvalidOutputError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
