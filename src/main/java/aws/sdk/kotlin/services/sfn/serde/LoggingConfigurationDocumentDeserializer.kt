/*
 * Reads a logging configuration object with three members: a list of destinations, a boolean flag
 * and a log level given as a string. Keys may come in any order. findNextFieldIndex maps each key
 * to its descriptor's index, unknown keys are skipped, and a null index ends the object. Each
 * destination object is handed to deserializeLogDestinationDocument on the shared deserializer.
 * After the loop, correctErrors runs and the builder is built.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.LoggingConfiguration
import aws.sdk.kotlin.services.sfn.model.LogDestination
import aws.sdk.kotlin.services.sfn.model.LogLevel
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeLoggingConfigurationDocument(deserializer: Deserializer): LoggingConfiguration {
    val builder = LoggingConfiguration.Builder()
    val DESTINATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("destinations"))
    val INCLUDEEXECUTIONDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("includeExecutionData"))
    val LEVEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("level"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATIONS_DESCRIPTOR)
        field(INCLUDEEXECUTIONDATA_DESCRIPTOR)
        field(LEVEL_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Elements are appended in wire order. An empty JSON array gives an empty list
                // rather than leaving the member unset, because the while loop never runs and col0
                // is still assigned.
                DESTINATIONS_DESCRIPTOR.index -> builder.destinations =
                    deserializer.deserializeList(DESTINATIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<LogDestination>()
                        while (hasNextElement()) {
                            // The list holds non-null items, so a null element fails the response.
                            val el0 = if (nextHasValue()) {
                                // The element is a whole object read on the shared deserializer,
                                // which leaves it positioned at the array's next element.
                                deserializeLogDestinationDocument(deserializer)
                            } else throw DeserializationException("Invalid server response, missing required field from 'destinations'.")
                            col0.add(el0)
                        }
                        col0
                    }
                INCLUDEEXECUTIONDATA_DESCRIPTOR.index -> builder.includeExecutionData = deserializeBoolean()
                // The level arrives as a plain JSON string, and fromValue turns it into a
                // LogLevel.
                LEVEL_DESCRIPTOR.index -> builder.level = LogLevel.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs once every key has been read and before build.
    builder.correctErrors()
    return builder.build()
}
