/*
 * Reads an InvalidLoggingConfiguration error out of a response payload. The deserializer creates a
 * builder, delegates the JSON work to the parse function if a payload is present, and then calls
 * correctErrors and build. Parsing walks the top-level object key by key. It keeps the "message"
 * string and discards the value of any other key.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.InvalidLoggingConfiguration
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class InvalidLoggingConfigurationDeserializer : HttpDeserializer.NonStreaming<InvalidLoggingConfiguration> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidLoggingConfiguration {
        val builder = InvalidLoggingConfiguration.Builder()
        if (payload != null) {
            deserializeInvalidLoggingConfigurationError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeInvalidLoggingConfigurationError(builder: InvalidLoggingConfiguration.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    // Registering the single field lets findNextFieldIndex report its index. Any key not
    // registered here comes back as some other index and falls to skipValue.
    val objectDescriptor = SdkObjectDescriptor.build {
       field(messageDescriptor)
    }

    deserializer.deserializeStruct(objectDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                messageDescriptor.index -> builder.message = deserializeString()
                // Ends the loop once no keys remain. An empty object {} reaches this branch first
                // and leaves the message unset.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
