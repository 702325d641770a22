/*
 * Builds a MapRunItemCounts from one JSON object with ten Long-valued keys, using the same steps
 * as the execution-counts reader. The field descriptors are registered in OBJ_DESCRIPTOR, which
 * drives deserializeStruct. Inside, each recognized key's number is assigned to its builder
 * property and everything else is skipped. The builder is finished with correctErrors and build
 * only after the object closes.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.MapRunItemCounts
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun Deserializer.deserializeMapRunItemCountsDocument(): MapRunItemCounts {
    val builder = MapRunItemCounts.Builder()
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
    // Each field() call here is what makes that descriptor's index recognizable in the loop, so
    // adding a new key needs both a registration here and a branch below.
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
            // Keys can arrive in any order. For {"total":5,"running":2} the loop assigns total,
            // then running, and then gets null and stops.
            when (findNextFieldIndex()) {
                ABORTED_DESCRIPTOR.index -> builder.aborted = deserializeLong()
                FAILED_DESCRIPTOR.index -> builder.failed = deserializeLong()
                FAILURESNOTREDRIVABLE_DESCRIPTOR.index -> builder.failuresNotRedrivable = deserializeLong()
                PENDING_DESCRIPTOR.index -> builder.pending = deserializeLong()
                PENDINGREDRIVE_DESCRIPTOR.index -> builder.pendingRedrive = deserializeLong()
                RESULTSWRITTEN_DESCRIPTOR.index -> builder.resultsWritten = deserializeLong()
                RUNNING_DESCRIPTOR.index -> builder.running = deserializeLong()
                SUCCEEDED_DESCRIPTOR.index -> builder.succeeded = deserializeLong()
                TIMEDOUT_DESCRIPTOR.index -> builder.timedOut = deserializeLong()
                // If "total" is absent, builder.total is simply never assigned by this loop.
                TOTAL_DESCRIPTOR.index -> builder.total = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // This call must stay after deserializeStruct returns, so that it acts on the fully populated
    // builder.
    builder.correctErrors()
    return builder.build()
}
