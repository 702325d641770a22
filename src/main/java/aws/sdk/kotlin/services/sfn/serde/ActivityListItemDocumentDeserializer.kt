/*
 * Reads one JSON object into an ActivityListItem by matching its keys against three field
 * descriptors and copying each matched value into a builder. Unrecognised keys are skipped, and
 * the loop ends when the deserializer reports no further field.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.ActivityListItem
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeActivityListItemDocument(deserializer: Deserializer): ActivityListItem {
    val builder = ActivityListItem.Builder()
    val ACTIVITYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("activityArn"))
    val CREATIONDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationDate"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    // Registering each field with the object descriptor gives it the index that findNextFieldIndex
    // reports, so a descriptor left out here would never match a branch below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTIVITYARN_DESCRIPTOR)
        field(CREATIONDATE_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                ACTIVITYARN_DESCRIPTOR.index -> builder.activityArn = deserializeString()
                // The timestamp is read as epoch seconds, so a numeric value like 1700000000 is
                // taken as seconds since the Unix epoch, not milliseconds.
                CREATIONDATE_DESCRIPTOR.index -> builder.creationDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
