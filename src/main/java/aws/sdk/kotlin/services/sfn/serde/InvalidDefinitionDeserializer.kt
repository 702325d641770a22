/*
 * Produces an InvalidDefinition error from an HTTP call. When a response body is present, it is
 * parsed as a JSON object and its message string is copied into the builder. The class handles the
 * payload check and finishing the builder, while the helper does the JSON walk.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.InvalidDefinition
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class InvalidDefinitionDeserializer : HttpDeserializer.NonStreaming<InvalidDefinition> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidDefinition {
        val builder = InvalidDefinition.Builder()
        // With no payload the helper is never called, but correctErrors and build still run, so an
        // error object is produced from the empty builder.
        if (payload != null)
            deserializeInvalidDefinitionError(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeInvalidDefinitionError(builder: InvalidDefinition.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val objectDescriptor = SdkObjectDescriptor.build {
       field(messageDescriptor)
    }

    // Keys other than message are skipped, and the loop ends at a null index.
    deserializer.deserializeStruct(objectDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                messageDescriptor.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
