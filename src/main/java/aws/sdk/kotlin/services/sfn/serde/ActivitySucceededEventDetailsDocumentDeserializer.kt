/*
 * Builds ActivitySucceededEventDetails from a JSON object with an output string and a nested
 * outputDetails object. The nested object is delegated to the HistoryEventExecutionDataDetails
 * deserializer.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.ActivitySucceededEventDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeActivitySucceededEventDetailsDocument(deserializer: Deserializer): ActivitySucceededEventDetails {
    val builder = ActivitySucceededEventDetails.Builder()
    val OUTPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("output"))
    val OUTPUTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("outputDetails"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(OUTPUT_DESCRIPTOR)
        field(OUTPUTDETAILS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // The output arrives as a plain string and is stored as is, without being parsed
                // further.
                OUTPUT_DESCRIPTOR.index -> builder.output = deserializeString()
                // The nested object is read through the outer deserializer inside this struct
                // loop, so it must be fully consumed before findNextFieldIndex looks for the next
                // key here.
                OUTPUTDETAILS_DESCRIPTOR.index -> builder.outputDetails = deserializeHistoryEventExecutionDataDetailsDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
