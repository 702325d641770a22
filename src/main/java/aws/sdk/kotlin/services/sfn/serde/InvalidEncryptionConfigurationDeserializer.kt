package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.InvalidEncryptionConfiguration
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class InvalidEncryptionConfigurationDeserializer : HttpDeserializer.NonStreaming<InvalidEncryptionConfiguration> {
    /**
     * A null payload skips body parsing, but correctErrors still runs before build, so an error
     * without a body gets the same final step.
     */
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidEncryptionConfiguration {
        val response = call.response
        val builder = InvalidEncryptionConfiguration.Builder()
        if (payload != null) {
            deserializeInvalidEncryptionConfigurationError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
