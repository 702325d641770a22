/*
 * Turns the JSON body of a KmsAccessDeniedException error answer into that exception. deserialize
 * creates a builder, hands a non-null payload to the private parser, which sets only the message,
 * and then completes the builder with correctErrors and build.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.KmsAccessDeniedException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Builds a KmsAccessDeniedException error from the HTTP response. Only the payload is used to fill it.
 */
public class KmsAccessDeniedExceptionDeserializer : HttpDeserializer.NonStreaming<KmsAccessDeniedException> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): KmsAccessDeniedException {
        val builder = KmsAccessDeniedException.Builder()
        // A null payload leaves the builder untouched, so the returned exception has no message.
        if (payload != null)
            deserializeKmsAccessDeniedExceptionError(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * The descriptors are built locally on each call, and the message field is the only field this
 * object lists.
 */
private fun deserializeKmsAccessDeniedExceptionError(builder: KmsAccessDeniedException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are taken until findNextFieldIndex gives null. Given
        // {"message":"denied","keyId":"k"}, message is "denied" and the unlisted "keyId" value is
        // skipped.
        loop@ while(true) {
            when(findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
