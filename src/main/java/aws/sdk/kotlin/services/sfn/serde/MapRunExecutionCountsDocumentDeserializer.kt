/*
 * Reads one JSON object into a MapRunExecutionCounts value. Each descriptor pairs a JSON key with
 * a Long field and is registered in OBJ_DESCRIPTOR. The struct loop then asks for the next field's
 * index, reads a Long and stores it in the matching builder property. Unknown keys are skipped and
 * absent keys leave their property unset. At the end the builder goes through correctErrors and
 * then build.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.MapRunExecutionCounts
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun Deserializer.deserializeMapRunExecutionCountsDocument(): MapRunExecutionCounts {
    val builder = MapRunExecutionCounts.Builder()
    val ABORTED_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.Long,
        JsonSerialName("aborted")
    )
    val FAILED_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.Long,
        JsonSerialName("failed")
    )
    val FAILURESNOTREDRIVABLE_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.Long,
        JsonSerialName("failuresNotRedrivable")
    )
    val PENDING_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.Long,
        JsonSerialName("pending")
    )
    val PENDINGREDRIVE_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.Long,
        JsonSerialName("pendingRedrive")
    )
    val RESULTSWRITTEN_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.Long,
        JsonSerialName("resultsWritten")
    )
    val RUNNING_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.Long,
        JsonSerialName("running")
    )
    val SUCCEEDED_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.Long,
        JsonSerialName("succeeded")
    )
    val TIMEDOUT_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.Long,
        JsonSerialName("timedOut")
    )
    val TOTAL_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.Long,
        JsonSerialName("total")
    )
    // Registering a descriptor here gives it the index that the when below compares against, so a
    // descriptor left out of this block would never be matched.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor {
        field(ABORTED_DESCRIPTOR)
        field(FAILED_DESCRIPTOR)
        field(FAILURESNOTREDRIVABLE_DESCRIPTOR)
        field(PENDING_DESCRIPTOR)
        field(PENDINGREDRIVE_DESCRIPTOR)
        field(RESULTSWRITTEN_DESCRIPTOR)
        field(RUNNING_DESCRIPTOR)
        field(SUCCEEDED_DESCRIPTOR)
        field(TIMEDOUT_DESCRIPTOR)
        field(TOTAL_DESCRIPTOR)
    }

    deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index marks the end of the object and is the only way out of the loop. Any
            // unrecognized key reaches else, and skipValue consumes its whole value so reading
            // resumes at the next key.
            when (findNextFieldIndex()) {
                // A repeated key overwrites the earlier value, so {"aborted":1,"aborted":3} leaves
                // aborted = 3.
                ABORTED_DESCRIPTOR.index -> builder.aborted = deserializeLong()
                FAILED_DESCRIPTOR.index -> builder.failed = deserializeLong()
                FAILURESNOTREDRIVABLE_DESCRIPTOR.index -> builder.failuresNotRedrivable = deserializeLong()
                PENDING_DESCRIPTOR.index -> builder.pending = deserializeLong()
                PENDINGREDRIVE_DESCRIPTOR.index -> builder.pendingRedrive = deserializeLong()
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

    // correctErrors runs only after the whole object has been read and before build, so it sees
    // every property the loop set.
    builder.correctErrors()
    return builder.build()
}
