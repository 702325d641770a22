/*
 * Turns a JSON object into ActivityScheduledEventDetails by reading two Long durations, two
 * strings and one nested structure. Scalar fields are read directly inside the struct loop. The
 * nested inputDetails object is handed to the HistoryEventExecutionDataDetails deserializer on the
 * same deserializer, and that call must consume the entire value before the loop resumes with the
 * next key.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.ActivityScheduledEventDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeActivityScheduledEventDetailsDocument(deserializer: Deserializer): ActivityScheduledEventDetails {
    val builder = ActivityScheduledEventDetails.Builder()
    val HEARTBEATINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("heartbeatInSeconds"))
    val INPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("input"))
    // Declared with SerialKind.Struct because this key holds a nested object rather than a scalar.
    val INPUTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("inputDetails"))
    val RESOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resource"))
    val TIMEOUTINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("timeoutInSeconds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(HEARTBEATINSECONDS_DESCRIPTOR)
        field(INPUT_DESCRIPTOR)
        field(INPUTDETAILS_DESCRIPTOR)
        field(RESOURCE_DESCRIPTOR)
        field(TIMEOUTINSECONDS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // Both second counts are read as Long values, so a number above Int.MAX_VALUE,
                // such as 3000000000, still fits.
                HEARTBEATINSECONDS_DESCRIPTOR.index -> builder.heartbeatInSeconds = deserializeLong()
                INPUT_DESCRIPTOR.index -> builder.input = deserializeString()
                // The outer deserializer is passed rather than the struct scope, so the nested
                // reader works on the same input that this loop continues from afterwards.
                INPUTDETAILS_DESCRIPTOR.index -> builder.inputDetails = deserializeHistoryEventExecutionDataDetailsDocument(deserializer)
                RESOURCE_DESCRIPTOR.index -> builder.resource = deserializeString()
                TIMEOUTINSECONDS_DESCRIPTOR.index -> builder.timeoutInSeconds = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
