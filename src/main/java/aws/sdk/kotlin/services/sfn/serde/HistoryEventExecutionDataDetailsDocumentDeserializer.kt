/*
 * Reads a JSON object into a HistoryEventExecutionDataDetails, taking only its "truncated" boolean
 * and skipping any other key; the descriptor built here drives the field lookup, and the builder
 * is corrected and built once the object has been fully read.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.HistoryEventExecutionDataDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeHistoryEventExecutionDataDetailsDocument(deserializer: Deserializer): HistoryEventExecutionDataDetails {
    val builder = HistoryEventExecutionDataDetails.Builder()
    val TRUNCATED_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.Boolean,
        JsonSerialName("truncated"),
    )
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TRUNCATED_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                TRUNCATED_DESCRIPTOR.index -> builder.truncated = deserializeBoolean()
                // findNextFieldIndex gives null at the end of the object, so {"truncated": true,
                // "x": 1} sets truncated, skips x through the else branch, then stops.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
