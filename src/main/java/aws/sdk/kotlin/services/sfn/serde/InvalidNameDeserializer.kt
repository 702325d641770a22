/*
 * Produces an InvalidName exception from the body of an error response. A builder is created per
 * call, filled by the JSON parse function when the payload is non-null, then passed through
 * correctErrors and build. Parsing keeps only the "message" field.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.InvalidName
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class InvalidNameDeserializer : HttpDeserializer.NonStreaming<InvalidName> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidName {
        // A fresh builder per call keeps values from one response out of the next.
        val builder = InvalidName.Builder()
        if (payload != null) {
            deserializeInvalidNameError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeInvalidNameError(builder: InvalidName.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val objectDescriptor = SdkObjectDescriptor.build {
       field(messageDescriptor)
    }

    deserializer.deserializeStruct(objectDescriptor) {
        // Keeps pulling keys until findNextFieldIndex returns null at the end of the object. The
        // else branch must consume unknown values, or the next lookup would start inside them.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                messageDescriptor.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
