/*
 * Builds a StateMachineTypeNotSupported error from the JSON body of an HTTP response. The class's
 * deserialize starts with an empty builder and fills it from the payload only when one is present.
 * It then calls correctErrors and build on that builder. The helper reads a single "message" field
 * and skips every other field.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.StateMachineTypeNotSupported
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class StateMachineTypeNotSupportedDeserializer : HttpDeserializer.NonStreaming<StateMachineTypeNotSupported> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StateMachineTypeNotSupported {
        val builder = StateMachineTypeNotSupported.Builder()
        // With a null payload no field is read, so the error is built from an empty builder.
        if (payload != null) {
            deserializeStateMachineTypeNotSupportedError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Deserializer for StateMachineTypeNotSupported faults.
 */
internal fun deserializeStateMachineTypeNotSupportedError(builder: StateMachineTypeNotSupported.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    // The struct is read key by key. A repeated "message" key overwrites the earlier value, so the
    // last one wins.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex gives the index of a field registered in OBJ_DESCRIPTOR, or null
            // once the object has no more fields. Unknown keys go to skipValue, so extra fields in
            // the response do not stop parsing.
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
