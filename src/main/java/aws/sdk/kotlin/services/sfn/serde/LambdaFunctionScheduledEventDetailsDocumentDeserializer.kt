/*
 * Reads a scheduled-event JSON object into LambdaFunctionScheduledEventDetails, with "input" and
 * "resource" as strings, "timeoutInSeconds" as a Long, and "inputDetails" and "taskCredentials" as
 * nested objects, each read by its own document deserializer. Unknown keys are skipped, and the
 * filled builder is corrected and built once the object ends.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.LambdaFunctionScheduledEventDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeLambdaFunctionScheduledEventDetailsDocument(deserializer: Deserializer): LambdaFunctionScheduledEventDetails {
    val builder = LambdaFunctionScheduledEventDetails.Builder()
    val INPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("input"))
    val INPUTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("inputDetails"))
    val RESOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resource"))
    val TASKCREDENTIALS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("taskCredentials"))
    val TIMEOUTINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("timeoutInSeconds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INPUT_DESCRIPTOR)
        field(INPUTDETAILS_DESCRIPTOR)
        field(RESOURCE_DESCRIPTOR)
        field(TASKCREDENTIALS_DESCRIPTOR)
        field(TIMEOUTINSECONDS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                INPUT_DESCRIPTOR.index -> builder.input = deserializeString()
                // The nested reader gets the same deserializer, so it consumes the whole inner
                // object from the current position before the loop asks for the next key.
                INPUTDETAILS_DESCRIPTOR.index -> builder.inputDetails = deserializeHistoryEventExecutionDataDetailsDocument(deserializer)
                RESOURCE_DESCRIPTOR.index -> builder.resource = deserializeString()
                TASKCREDENTIALS_DESCRIPTOR.index -> builder.taskCredentials = deserializeTaskCredentialsDocument(deserializer)
                // For {"timeoutInSeconds": 300, "x": true} this sets 300L, and the else branch
                // skips the x value.
                TIMEOUTINSECONDS_DESCRIPTOR.index -> builder.timeoutInSeconds = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
