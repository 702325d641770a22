/*
 * Reads one JSON object into a MapRunFailedEventDetails, copying the string values of the "cause"
 * and "error" keys into a builder, skipping every other key, and finishing the builder once the
 * object ends.
 */
package aws.sdk.kotlin.services.sfn.transform

import aws.sdk.kotlin.services.sfn.model.MapRunFailedEventDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeMapRunFailedEventDetailsDocument(deserializer: Deserializer): MapRunFailedEventDetails {
    val builder = MapRunFailedEventDetails.Builder()
    val CAUSE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("cause"))
    val ERROR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("error"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CAUSE_DESCRIPTOR)
        field(ERROR_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CAUSE_DESCRIPTOR.index -> builder.cause = deserializeString()
                ERROR_DESCRIPTOR.index -> builder.error = deserializeString()
                // A null index marks the end of the object; skipValue consumes an unknown key's
                // whole value so that the next lookup starts at a key.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
