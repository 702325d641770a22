/*
 * Reads one JSON object into a MapRunExecutionCounts by pairing eight numeric keys with field
 * descriptors, walking the object's keys through the deserializer and copying each matched value
 * into a builder. The builder is finished only after the whole object has been consumed, so
 * correctErrors and build see every value that was read.
 */
package aws.sdk.kotlin.services.sfn.transform

import aws.sdk.kotlin.services.sfn.model.MapRunExecutionCounts
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeMapRunExecutionCountsDocument(deserializer: Deserializer): MapRunExecutionCounts {
    val builder = MapRunExecutionCounts.Builder()
    // Each name must match its JSON key exactly; a key spelled any other way falls to the skip
    // branch, and that count stays unset on the builder.
    val ABORTED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("aborted"))
    val FAILED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("failed"))
    val PENDING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("pending"))
    val RESULTSWRITTEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("resultsWritten"))
    val RUNNING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("running"))
    val SUCCEEDED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("succeeded"))
    val TIMEDOUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("timedOut"))
    val TOTAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("total"))
    // Registering a descriptor here gives it the index that findNextFieldIndex reports for its
    // key, so any descriptor tested in the when below must also be added here.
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
            // For {"aborted":2,"x":"y","total":5}, aborted becomes 2, x is skipped, total becomes
            // 5, the other six stay unset, and the next call returns null; a repeated key
            // overwrites the earlier value.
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
