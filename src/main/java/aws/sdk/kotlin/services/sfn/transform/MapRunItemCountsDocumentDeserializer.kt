/*
 * Fills a MapRunItemCounts from one JSON object in the same way as the execution-count reader:
 * eight numeric keys map to descriptors, the deserializer walks the object's keys, matched values
 * go into a builder and unknown keys are skipped. correctErrors runs only after the loop has
 * consumed the whole object, and build then produces the result.
 */
package aws.sdk.kotlin.services.sfn.transform

import aws.sdk.kotlin.services.sfn.model.MapRunItemCounts
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeMapRunItemCountsDocument(deserializer: Deserializer): MapRunItemCounts {
    val builder = MapRunItemCounts.Builder()
    // Every descriptor is SerialKind.Long, so each matched value is read with deserializeLong.
    val ABORTED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("aborted"))
    val FAILED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("failed"))
    val PENDING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("pending"))
    val RESULTSWRITTEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("resultsWritten"))
    val RUNNING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("running"))
    val SUCCEEDED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("succeeded"))
    val TIMEDOUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("timedOut"))
    val TOTAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("total"))
    // The order of these field calls sets the indexes that the when below compares against, so
    // each descriptor it tests must be registered here.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ABORTED_DESCRIPTOR)
        field(FAILED_DESCRIPTOR)
        field(PENDING_DESCRIPTOR)
        field(RESULTSWRITTEN_DESCRIPTOR)
        field(RUNNING_DESCRIPTOR)
        field(SUCCEEDED_DESCRIPTOR)
        field(TIMEDOUT_DESCRIPTOR)
        field(TOTAL_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // For {"pending":4,"total":4,"extra":[1]}, pending and total become 4, the array under
            // extra is skipped whole, the remaining six counts stay unset, and a null index then
            // ends the loop.
            when (findNextFieldIndex()) {
                ABORTED_DESCRIPTOR.index -> builder.aborted = deserializeLong()
                FAILED_DESCRIPTOR.index -> builder.failed = deserializeLong()
                PENDING_DESCRIPTOR.index -> builder.pending = deserializeLong()
                RESULTSWRITTEN_DESCRIPTOR.index -> builder.resultsWritten = deserializeLong()
                RUNNING_DESCRIPTOR.index -> builder.running = deserializeLong()
                SUCCEEDED_DESCRIPTOR.index -> builder.succeeded = deserializeLong()
                TIMEDOUT_DESCRIPTOR.index -> builder.timedOut = deserializeLong()
                TOTAL_DESCRIPTOR.index -> builder.total = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
