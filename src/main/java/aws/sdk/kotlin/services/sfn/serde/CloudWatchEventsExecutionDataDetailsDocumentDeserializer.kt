/*
 * Decodes a JSON object into CloudWatchEventsExecutionDataDetails, copying the "included" boolean
 * into the builder and skipping every other key. The builder is then corrected and built.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.CloudWatchEventsExecutionDataDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCloudWatchEventsExecutionDataDetailsDocument(deserializer: Deserializer): CloudWatchEventsExecutionDataDetails {
    val builder = CloudWatchEventsExecutionDataDetails.Builder()
    val INCLUDED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("included"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INCLUDED_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // The loop ends only when no field remains. A missing "included" key leaves the
            // builder property unassigned; for {"included":true,"x":1} it becomes true and x is
            // skipped.
            when (findNextFieldIndex()) {
                INCLUDED_DESCRIPTOR.index -> builder.included = deserializeBoolean()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
