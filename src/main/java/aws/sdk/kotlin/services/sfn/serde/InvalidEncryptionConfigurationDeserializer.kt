/*
 * Turns the JSON body of an error response into an InvalidEncryptionConfiguration. The
 * deserializer class creates a builder and, when a body exists, passes the raw bytes to the
 * top-level parse function. It then calls correctErrors and builds the result. The parse function
 * copies only the "message" key into the builder and steps over every other key.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.InvalidEncryptionConfiguration
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class InvalidEncryptionConfigurationDeserializer : HttpDeserializer.NonStreaming<InvalidEncryptionConfiguration> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidEncryptionConfiguration {
        val builder = InvalidEncryptionConfiguration.Builder()
        // With no body, the message stays unset, but correctErrors and build still run below.
        if (payload != null) {
            deserializeInvalidEncryptionConfigurationError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeInvalidEncryptionConfigurationError(builder: InvalidEncryptionConfiguration.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val objectDescriptor = SdkObjectDescriptor.build {
       field(messageDescriptor)
    }

    deserializer.deserializeStruct(objectDescriptor) {
        loop@ while (true) {
            // A null index ends the object. Other keys are skipped so the reader moves past their
            // values: {"message":"m","code":1} sets message to "m" and skips code.
            when (findNextFieldIndex()) {
                messageDescriptor.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
