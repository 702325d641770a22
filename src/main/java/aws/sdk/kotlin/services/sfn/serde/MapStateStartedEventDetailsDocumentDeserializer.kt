/*
 * Reads the start details of a map state, which is a single integer length, from a JSON object
 * into MapStateStartedEventDetails. Other keys are skipped, and the builder is built once the
 * object ends.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.MapStateStartedEventDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeMapStateStartedEventDetailsDocument(deserializer: Deserializer): MapStateStartedEventDetails {
    val builder = MapStateStartedEventDetails.Builder()
    val LENGTH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("length"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LENGTH_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // A value such as 3 under the key length sets builder.length to 3. A second length
                // key overwrites it.
                LENGTH_DESCRIPTOR.index -> builder.length = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
