package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.InvalidLoggingConfiguration
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class InvalidLoggingConfigurationDeserializer : HttpDeserializer.NonStreaming<InvalidLoggingConfiguration> {
    /**
     * correctErrors runs after any body parsing, so it sees the parsed message; it still runs when
     * the payload is null.
     */
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidLoggingConfiguration {
        val response = call.response
        val builder = InvalidLoggingConfiguration.Builder()
        if (payload != null) {
            deserializeInvalidLoggingConfigurationError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
