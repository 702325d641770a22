/*
 * Reads a JSON object holding at most a workerName string into ActivityStartedEventDetails,
 * skipping any other key until findNextFieldIndex returns null.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.ActivityStartedEventDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeActivityStartedEventDetailsDocument(deserializer: Deserializer): ActivityStartedEventDetails {
    val builder = ActivityStartedEventDetails.Builder()
    val WORKERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workerName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(WORKERNAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // If workerName is absent, the builder keeps its initial value, and build still
                // runs after correctErrors.
                WORKERNAME_DESCRIPTOR.index -> builder.workerName = deserializeString()
                // The null index marks the end of the object and is the only exit from the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
