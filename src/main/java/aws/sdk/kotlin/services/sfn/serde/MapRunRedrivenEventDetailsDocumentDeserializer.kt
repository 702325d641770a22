/*
 * Reads the details of a redriven map run event from a JSON object. A string mapRunArn and an
 * integer redriveCount are copied into a builder, unknown keys are skipped, and the built
 * MapRunRedrivenEventDetails is returned.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.MapRunRedrivenEventDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeMapRunRedrivenEventDetailsDocument(deserializer: Deserializer): MapRunRedrivenEventDetails {
    val builder = MapRunRedrivenEventDetails.Builder()
    val MAPRUNARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("mapRunArn"))
    val REDRIVECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("redriveCount"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAPRUNARN_DESCRIPTOR)
        field(REDRIVECOUNT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                MAPRUNARN_DESCRIPTOR.index -> builder.mapRunArn = deserializeString()
                // redriveCount is read as a JSON integer. If the key is absent from the payload,
                // this loop leaves the builder field unset.
                REDRIVECOUNT_DESCRIPTOR.index -> builder.redriveCount = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Called only after the whole object has been consumed.
    builder.correctErrors()
    return builder.build()
}
