/*
 * Maps a JSON object with three integer fields onto an InspectionErrorDetails through its builder.
 * The integer descriptors are registered in an object descriptor, and the struct is scanned key by
 * key, with each known key read via deserializeInt. correctErrors runs before build.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.InspectionErrorDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeInspectionErrorDetailsDocument(deserializer: Deserializer): InspectionErrorDetails {
    val builder = InspectionErrorDetails.Builder()
    val CATCHINDEX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("catchIndex"))
    val RETRYBACKOFFINTERVALSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("retryBackoffIntervalSeconds"))
    val RETRYINDEX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("retryIndex"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CATCHINDEX_DESCRIPTOR)
        field(RETRYBACKOFFINTERVALSECONDS_DESCRIPTOR)
        field(RETRYINDEX_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // A null index from findNextFieldIndex marks the end of the object. Any other unmatched
        // key, such as one that is not catchIndex, retryBackoffIntervalSeconds or retryIndex, is
        // passed to skipValue so reading can continue past it.
        loop@while (true) {
            when(findNextFieldIndex()) {
                CATCHINDEX_DESCRIPTOR.index -> builder.catchIndex = deserializeInt() 
                RETRYBACKOFFINTERVALSECONDS_DESCRIPTOR.index -> builder.retryBackoffIntervalSeconds = deserializeInt() 
                RETRYINDEX_DESCRIPTOR.index -> builder.retryIndex = deserializeInt() 
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
