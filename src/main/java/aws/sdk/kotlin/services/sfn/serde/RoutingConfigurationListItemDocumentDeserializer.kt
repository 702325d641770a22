/*
 * Reads one routing entry from a JSON object: a state machine version ARN string and an integer
 * weight, with any other key skipped. For example, {"stateMachineVersionArn":"arn:v","weight":100}
 * yields "arn:v" and 100. The loop ends when findNextFieldIndex returns null at the object's
 * closing brace, and correctErrors then runs before build.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.RoutingConfigurationListItem
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeRoutingConfigurationListItemDocument(deserializer: Deserializer): RoutingConfigurationListItem {
    val builder = RoutingConfigurationListItem.Builder()
    val STATEMACHINEVERSIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("stateMachineVersionArn"))
    val WEIGHT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("weight"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATEMACHINEVERSIONARN_DESCRIPTOR)
        field(WEIGHT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                STATEMACHINEVERSIONARN_DESCRIPTOR.index -> builder.stateMachineVersionArn = deserializeString()
                // Weight is read as an Int, so the test compares it against 100 and not 100L.
                WEIGHT_DESCRIPTOR.index -> builder.weight = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs after the loop so that it sees every member read.
    builder.correctErrors()
    return builder.build()
}
