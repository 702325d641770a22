/*
 * Turns a JSON object into an InspectionDataResponse. Five string descriptors keyed by JSON name
 * are registered in an object descriptor. The struct is then read key by key into a builder, and
 * the builder is corrected and built once the object ends. Fields absent from the JSON are never
 * assigned on the builder.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.InspectionDataResponse
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeInspectionDataResponseDocument(deserializer: Deserializer): InspectionDataResponse {
    val builder = InspectionDataResponse.Builder()
    val BODY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("body"))
    val HEADERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("headers"))
    val PROTOCOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("protocol"))
    // statusCode is declared with the String kind and read with deserializeString below, matching
    // the String-typed builder property it fills.
    val STATUSCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusCode"))
    val STATUSMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusMessage"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BODY_DESCRIPTOR)
        field(HEADERS_DESCRIPTOR)
        field(PROTOCOL_DESCRIPTOR)
        field(STATUSCODE_DESCRIPTOR)
        field(STATUSMESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Repeated keys are not rejected: if a key appears twice, the later value overwrites the
        // earlier one on the builder. Unknown keys go to skipValue, and a null index ends the
        // loop.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                BODY_DESCRIPTOR.index -> builder.body = deserializeString()
                HEADERS_DESCRIPTOR.index -> builder.headers = deserializeString()
                PROTOCOL_DESCRIPTOR.index -> builder.protocol = deserializeString()
                STATUSCODE_DESCRIPTOR.index -> builder.statusCode = deserializeString() 
                STATUSMESSAGE_DESCRIPTOR.index -> builder.statusMessage = deserializeString() 
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
