/*
 * Builds an InvalidExecutionInput exception from an error response body. The class owns the
 * builder's lifecycle: it creates the builder, fills it from the payload only when one is present,
 * then calls correctErrors and build in that order. The separate function holds the JSON parsing
 * and records nothing beyond the "message" string.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.InvalidExecutionInput
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class InvalidExecutionInputDeserializer : HttpDeserializer.NonStreaming<InvalidExecutionInput> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidExecutionInput {
        val builder = InvalidExecutionInput.Builder()
        if (payload != null) {
            deserializeInvalidExecutionInputError(builder, payload)
        }
        // This runs on every path, including a null payload, so the builder is always finished the
        // same way before the instance is built.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeInvalidExecutionInputError(builder: InvalidExecutionInput.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val objectDescriptor = SdkObjectDescriptor.build {
       field(messageDescriptor)
    }

    deserializer.deserializeStruct(objectDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // If "message" appears twice, the later value wins, because each match reassigns
                // builder.message.
                messageDescriptor.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
