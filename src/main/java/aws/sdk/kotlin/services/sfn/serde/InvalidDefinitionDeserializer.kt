package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.InvalidDefinition
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Builds an InvalidDefinition error from the response payload, in the same way as
 * InvalidArnDeserializer.
 */
public class InvalidDefinitionDeserializer : HttpDeserializer.NonStreaming<InvalidDefinition> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidDefinition {
        val payloadCopy = payload
        val response = call.response
        val builder = InvalidDefinition.Builder()
        // A null payload skips body parsing, so the error is built from an empty builder.
        if (payloadCopy != null)
            deserializeInvalidDefinitionError(builder, payloadCopy)
        builder.correctErrors()
        return builder.build()
    }
}
