/*
 * Reads one JSON object into a LogDestination, keeping only the "cloudWatchLogsLogGroup" key and
 * skipping every other key until findNextFieldIndex returns null at the object's end.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.LogDestination
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeLogDestinationDocument(deserializer: Deserializer): LogDestination {
    val builder = LogDestination.Builder()
    val CLOUDWATCHLOGSLOGGROUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("cloudWatchLogsLogGroup"))
    // The when below compares each key against the index that field() gives this descriptor.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLOUDWATCHLOGSLOGGROUP_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested object goes to its own document reader on the same deserializer,
                // which reads it whole, so the loop resumes at the outer object's next key.
                CLOUDWATCHLOGSLOGGROUP_DESCRIPTOR.index -> builder.cloudWatchLogsLogGroup = deserializeCloudWatchLogsLogGroupDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs after every key has been read and before build.
    builder.correctErrors()
    return builder.build()
}
