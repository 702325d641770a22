@file:JvmName("ActivityListItemDocumentDeserializerKt")

package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.ActivityListItem
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializeActivityListItemDocument(deserializer: Deserializer): ActivityListItem {
    val builder = ActivityListItem.Builder()
    val ACTIVITYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("activityArn"))
    val CREATIONDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationDate"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTIVITYARN_DESCRIPTOR)
        field(CREATIONDATE_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ACTIVITYARN_DESCRIPTOR.index -> builder.activityArn = deserializeString()
                // The timestamp is read as epoch seconds, so a value such as 1700000000.5 becomes
                // an Instant with a half-second fraction.
                CREATIONDATE_DESCRIPTOR.index -> builder.creationDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // Null from findNextFieldIndex marks the end of the object; without this break the
                // loop would never exit.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Fills required members the body left out so build does not fail on a partial item.
    builder.correctErrors()
    return builder.build()
}
