/*
 * Turns a ListStateMachineVersionsRequest into an HTTP request. The serializer class fixes the
 * method and path, then hands the request to the internal body function for the JSON payload.
 * Last, it labels the result with a content type when there is a body. The body function declares
 * one descriptor per field, groups them in an object descriptor, and writes only the fields that
 * are set before returning the bytes.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.ListStateMachineVersionsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class ListStateMachineVersionsOperationSerializer : HttpSerializer.NonStreaming<ListStateMachineVersionsRequest> {
    override fun serialize(context: ExecutionContext, input: ListStateMachineVersionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is always the root, so nothing from the input goes into the URL; every
            // request field travels in the JSON body.
            path.encoded = "/"
        }
        val payload = serializeListStateMachineVersionsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The content type is added only when a body exists, and setMissing leaves any
        // Content-Type that is already on the builder in place.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

internal fun serializeListStateMachineVersionsOperationBody(context: ExecutionContext, input: ListStateMachineVersionsRequest): ByteArray {
    val serializer = JsonSerializer()
    val maxResultsDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val nextTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val stateMachineArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("stateMachineArn"))

    // The object descriptor must list the same field descriptors that the struct block below
    // writes through, so the serializer can match each field to its JSON name.
    val objDescriptor = SdkObjectDescriptor.build {
        field(maxResultsDescriptor)
        field(nextTokenDescriptor)
        field(stateMachineArnDescriptor)
    }

    serializer.serializeStruct(objDescriptor) {
        // Null properties are skipped, so their keys are absent rather than written as null; for
        // example, a request with only stateMachineArn set produces an object holding just the
        // "stateMachineArn" key.
        input.maxResults?.let { field(maxResultsDescriptor, it) }
        input.nextToken?.let { field(nextTokenDescriptor, it) }
        input.stateMachineArn?.let { field(stateMachineArnDescriptor, it) }
    }

    return serializer.toByteArray()
}
