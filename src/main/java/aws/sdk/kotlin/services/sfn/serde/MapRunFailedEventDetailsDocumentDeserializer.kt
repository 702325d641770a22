/*
 * Reads a JSON object with the string keys "cause" and "error" into MapRunFailedEventDetails.
 * Other keys are skipped and an absent key leaves its property unset. The builder then goes
 * through correctErrors before build.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.MapRunFailedEventDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun Deserializer.deserializeMapRunFailedEventDetailsDocument(): MapRunFailedEventDetails {
    val builder = MapRunFailedEventDetails.Builder()
    val CAUSE_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.String,
        JsonSerialName("cause")
    )
    val ERROR_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.String,
        JsonSerialName("error")
    )
    val OBJ_DESCRIPTOR = SdkObjectDescriptor {
        field(CAUSE_DESCRIPTOR)
        field(ERROR_DESCRIPTOR)
    }
    deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CAUSE_DESCRIPTOR.index -> builder.cause = deserializeString()
                ERROR_DESCRIPTOR.index -> builder.error = deserializeString()
                // Leaving the loop happens only at the end of the object. A key such as "extra"
                // goes to skipValue, which consumes its value before the next key is read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
