/*
 * Turns a JSON object holding a map run's ARN into MapRunStartedEventDetails. Only mapRunArn is
 * recognized and every other key is skipped. The builder is corrected and built once the object
 * ends.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.MapRunStartedEventDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeMapRunStartedEventDetailsDocument(deserializer: Deserializer): MapRunStartedEventDetails {
    val builder = MapRunStartedEventDetails.Builder()
    val MAPRUNARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("mapRunArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAPRUNARN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // An empty object ends the loop at once and leaves mapRunArn unset. If mapRunArn appears
        // more than once, its last value is kept.
        loop@while(true) {
            when (findNextFieldIndex()) {
                MAPRUNARN_DESCRIPTOR.index -> builder.mapRunArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
