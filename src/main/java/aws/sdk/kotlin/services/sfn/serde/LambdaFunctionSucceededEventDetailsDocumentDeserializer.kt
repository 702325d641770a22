/*
 * Reads a succeeded-event JSON object into LambdaFunctionSucceededEventDetails, with "output" as a
 * string and "outputDetails" as a nested object handed to its own deserializer, while other keys
 * are skipped. The builder is corrected and built after the object ends.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.LambdaFunctionSucceededEventDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeLambdaFunctionSucceededEventDetailsDocument(deserializer: Deserializer): LambdaFunctionSucceededEventDetails {
    val builder = LambdaFunctionSucceededEventDetails.Builder()
    val OUTPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("output"))
    val OUTPUTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("outputDetails"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(OUTPUT_DESCRIPTOR)
        field(OUTPUTDETAILS_DESCRIPTOR)
    }
    // An empty object {} yields null at once, so the result has neither field set.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                OUTPUT_DESCRIPTOR.index -> builder.output = deserializeString()
                // Passing the outer deserializer lets the nested reader consume the inner object
                // in place, so the loop resumes after it.
                OUTPUTDETAILS_DESCRIPTOR.index -> builder.outputDetails = deserializeHistoryEventExecutionDataDetailsDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
