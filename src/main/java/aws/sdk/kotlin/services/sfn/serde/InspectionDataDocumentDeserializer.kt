/*
 * Reads a JSON object into an InspectionData by matching each key against eighteen field
 * descriptors and storing the decoded value on a builder. Scalar fields are read directly as
 * strings, ints or a float, while errorDetails, request and response are handed to their own
 * document deserializers on the same deserializer, which consume the nested object before the loop
 * resumes. Unknown keys are skipped, and the builder is corrected and built only after the whole
 * object has been read.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.InspectionData
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeInspectionDataDocument(deserializer: Deserializer): InspectionData {
    val builder = InspectionData.Builder()
    // Each descriptor pairs a JSON key with its serial kind; the key must match the wire name
    // exactly, since findNextFieldIndex looks fields up by that name.
    val AFTERARGUMENTS_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.String,
        JsonSerialName("afterArguments"),
    )
    val AFTERINPUTPATH_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.String,
        JsonSerialName("afterInputPath"),
    )
    val AFTERITEMBATCHER_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.String,
        JsonSerialName("afterItemBatcher"),
    )
    val AFTERITEMSELECTOR_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.String,
        JsonSerialName("afterItemSelector"),
    )
    val AFTERITEMSPATH_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.String,
        JsonSerialName("afterItemsPath"),
    )
    val AFTERITEMSPOINTER_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.String,
        JsonSerialName("afterItemsPointer"),
    )
    val AFTERPARAMETERS_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.String,
        JsonSerialName("afterParameters"),
    )
    val AFTERRESULTPATH_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.String,
        JsonSerialName("afterResultPath"),
    )
    val AFTERRESULTSELECTOR_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.String,
        JsonSerialName("afterResultSelector"),
    )
    // Struct kind marks errorDetails as a nested object, decoded below by its own deserializer
    // rather than read as a scalar.
    val ERRORDETAILS_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.Struct,
        JsonSerialName("errorDetails"),
    )
    val INPUT_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.String,
        JsonSerialName("input"),
    )
    val MAXCONCURRENCY_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.Integer,
        JsonSerialName("maxConcurrency"),
    )
    val REQUEST_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.Struct,
        JsonSerialName("request"),
    )
    val RESPONSE_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.Struct,
        JsonSerialName("response"),
    )
    val RESULT_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.String,
        JsonSerialName("result"),
    )
    val TOLERATEDFAILURECOUNT_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.Integer,
        JsonSerialName("toleratedFailureCount"),
    )
    // This is the only floating-point field, so a value such as 12.5 is read with
    // deserializeFloat, while the two other numeric fields use Integer kind.
    val TOLERATEDFAILUREPERCENTAGE_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.Float,
        JsonSerialName("toleratedFailurePercentage"),
    )
    val VARIABLES_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.String,
        JsonSerialName("variables"),
    )
    // Listing every descriptor here lets findNextFieldIndex map each known key to that
    // descriptor's index, which the when below compares against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AFTERARGUMENTS_DESCRIPTOR)
        field(AFTERINPUTPATH_DESCRIPTOR)
        field(AFTERITEMBATCHER_DESCRIPTOR)
        field(AFTERITEMSELECTOR_DESCRIPTOR)
        field(AFTERITEMSPATH_DESCRIPTOR)
        field(AFTERITEMSPOINTER_DESCRIPTOR)
        field(AFTERPARAMETERS_DESCRIPTOR)
        field(AFTERRESULTPATH_DESCRIPTOR)
        field(AFTERRESULTSELECTOR_DESCRIPTOR)
        field(ERRORDETAILS_DESCRIPTOR)
        field(INPUT_DESCRIPTOR)
        field(MAXCONCURRENCY_DESCRIPTOR)
        field(REQUEST_DESCRIPTOR)
        field(RESPONSE_DESCRIPTOR)
        field(RESULT_DESCRIPTOR)
        field(TOLERATEDFAILURECOUNT_DESCRIPTOR)
        field(TOLERATEDFAILUREPERCENTAGE_DESCRIPTOR)
        field(VARIABLES_DESCRIPTOR)
    }

    // Keys may arrive in any order; each pass reads one value, a repeated key overwrites the
    // earlier value on the builder, and an absent key leaves its property unset.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                AFTERARGUMENTS_DESCRIPTOR.index -> builder.afterArguments = deserializeString()
                AFTERINPUTPATH_DESCRIPTOR.index -> builder.afterInputPath = deserializeString()
                AFTERITEMBATCHER_DESCRIPTOR.index -> builder.afterItemBatcher = deserializeString()
                AFTERITEMSELECTOR_DESCRIPTOR.index -> builder.afterItemSelector = deserializeString()
                AFTERITEMSPATH_DESCRIPTOR.index -> builder.afterItemsPath = deserializeString()
                AFTERITEMSPOINTER_DESCRIPTOR.index -> builder.afterItemsPointer = deserializeString()
                AFTERPARAMETERS_DESCRIPTOR.index -> builder.afterParameters = deserializeString()
                AFTERRESULTPATH_DESCRIPTOR.index -> builder.afterResultPath = deserializeString()
                AFTERRESULTSELECTOR_DESCRIPTOR.index -> builder.afterResultSelector = deserializeString()
                // The nested reader is given the same deserializer, so it consumes the whole
                // errorDetails object and the next findNextFieldIndex resumes at the following key
                // of this object.
                ERRORDETAILS_DESCRIPTOR.index -> builder.errorDetails = deserializeInspectionErrorDetailsDocument(deserializer)
                INPUT_DESCRIPTOR.index -> builder.input = deserializeString()
                MAXCONCURRENCY_DESCRIPTOR.index -> builder.maxConcurrency = deserializeInt()
                // request and response follow the same nested pattern as errorDetails, each with
                // its own document deserializer.
                REQUEST_DESCRIPTOR.index -> builder.request = deserializeInspectionDataRequestDocument(deserializer)
                RESPONSE_DESCRIPTOR.index -> builder.response = deserializeInspectionDataResponseDocument(deserializer)
                RESULT_DESCRIPTOR.index -> builder.result = deserializeString()
                TOLERATEDFAILURECOUNT_DESCRIPTOR.index -> builder.toleratedFailureCount = deserializeInt()
                TOLERATEDFAILUREPERCENTAGE_DESCRIPTOR.index -> builder.toleratedFailurePercentage = deserializeFloat()
                VARIABLES_DESCRIPTOR.index -> builder.variables = deserializeString()
                // null marks the end of the object; any key not among the eighteen descriptors
                // takes the else branch and its value is skipped whole, nested content included.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Runs after the loop so it sees every field that was read, before build() produces the
    // InspectionData returned to the caller.
    builder.correctErrors()
    return builder.build()
}
