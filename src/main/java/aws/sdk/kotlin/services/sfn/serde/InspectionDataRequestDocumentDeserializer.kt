/*
 * Reads a JSON object into an InspectionDataRequest through its builder, using five string field
 * descriptors keyed by JSON name. The descriptors are registered in an object descriptor before
 * deserializeStruct runs, because findNextFieldIndex matches incoming keys against them. The loop
 * then fills the builder key by key until the object ends. Only after that are correctErrors and
 * build called, so the returned value reflects every field that was read.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.InspectionDataRequest
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeInspectionDataRequestDocument(deserializer: Deserializer): InspectionDataRequest {
    val builder = InspectionDataRequest.Builder()
    val BODY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("body"))
    val HEADERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("headers"))
    val METHOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("method"))
    val PROTOCOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("protocol"))
    val URL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("url"))
    // Registering each field here is what lets findNextFieldIndex report its index for the when
    // branches below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BODY_DESCRIPTOR)
        field(HEADERS_DESCRIPTOR)
        field(METHOD_DESCRIPTOR)
        field(PROTOCOL_DESCRIPTOR)
        field(URL_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Loops once per JSON key. A null index means the object has no more fields. A key not
        // among the five descriptors falls to skipValue, which consumes its value so the next key
        // can be read.
        loop@while (true) {
            when(findNextFieldIndex()) {
                BODY_DESCRIPTOR.index -> builder.body = deserializeString()
                HEADERS_DESCRIPTOR.index -> builder.headers = deserializeString()
                METHOD_DESCRIPTOR.index -> builder.method = deserializeString()
                PROTOCOL_DESCRIPTOR.index -> builder.protocol = deserializeString()
                URL_DESCRIPTOR.index -> builder.url = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
