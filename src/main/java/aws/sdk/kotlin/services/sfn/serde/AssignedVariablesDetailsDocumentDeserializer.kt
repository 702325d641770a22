/*
 * Decodes a JSON object into AssignedVariablesDetails, reading only its "truncated" boolean. The
 * caller supplies the deserializer, positioned at the object, and every other key is skipped.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.AssignedVariablesDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAssignedVariablesDetailsDocument(deserializer: Deserializer): AssignedVariablesDetails {
    val builder = AssignedVariablesDetails.Builder()
    val TRUNCATED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("truncated"))
    // The object descriptor numbers its fields in the order they are added, and those indexes are
    // what findNextFieldIndex returns and what the when compares against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TRUNCATED_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                TRUNCATED_DESCRIPTOR.index -> builder.truncated = deserializeBoolean()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
