/*
 * Reads one map run list entry from a JSON object into a MapRunListItem by filling a builder field
 * by field and then building it. Three string fields and two timestamp fields are matched by their
 * JSON names. Any other key is skipped, so extra fields in the payload do not stop the read.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.MapRunListItem
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeMapRunListItemDocument(deserializer: Deserializer): MapRunListItem {
    val builder = MapRunListItem.Builder()
    val EXECUTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("executionArn"))
    val MAPRUNARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("mapRunArn"))
    val STARTDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("startDate"))
    val STATEMACHINEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("stateMachineArn"))
    val STOPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("stopDate"))
    // Each descriptor matched in the loop below must be registered here, because
    // findNextFieldIndex can only report fields this object descriptor knows.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXECUTIONARN_DESCRIPTOR)
        field(MAPRUNARN_DESCRIPTOR)
        field(STARTDATE_DESCRIPTOR)
        field(STATEMACHINEARN_DESCRIPTOR)
        field(STOPDATE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends when findNextFieldIndex returns null at the end of the object. A repeated
        // key is assigned again, so its last value wins.
        loop@while(true) {
            when (findNextFieldIndex()) {
                EXECUTIONARN_DESCRIPTOR.index -> builder.executionArn = deserializeString()
                MAPRUNARN_DESCRIPTOR.index -> builder.mapRunArn = deserializeString()
                // Timestamps arrive as epoch seconds, so a value of 12.5 becomes an instant 12.5
                // seconds after the Unix epoch.
                STARTDATE_DESCRIPTOR.index -> builder.startDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                STATEMACHINEARN_DESCRIPTOR.index -> builder.stateMachineArn = deserializeString()
                STOPDATE_DESCRIPTOR.index -> builder.stopDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only after the whole object has been read.
    builder.correctErrors()
    return builder.build()
}
