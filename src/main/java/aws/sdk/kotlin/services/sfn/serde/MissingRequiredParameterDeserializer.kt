/*
 * Builds the MissingRequiredParameter error from an HTTP response body. deserialize creates the
 * builder and, when a body is present, passes it to the private helper, which parses the JSON and
 * sets message. deserialize then corrects and builds the error, so the helper never builds
 * anything itself.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.MissingRequiredParameter
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class MissingRequiredParameterDeserializer : HttpDeserializer.NonStreaming<MissingRequiredParameter> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): MissingRequiredParameter {
        val builder = MissingRequiredParameter.Builder()
        // With a null payload the helper is skipped, and the error is built with no message read
        // from the body.
        payload?.let {
            deserializeMissingRequiredParameterError(builder, it)
        }
        builder.correctErrors()
        return builder.build()
    }

}

private fun deserializeMissingRequiredParameterError(builder: MissingRequiredParameter.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Only the message key is read, and any other key in the error body is skipped.
        loop@while(true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
