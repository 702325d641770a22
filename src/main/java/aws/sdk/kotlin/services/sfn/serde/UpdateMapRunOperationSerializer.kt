/*
 * Builds the HTTP request for updating a map run: a POST to the root path. Its JSON body holds the
 * run's ARN and its concurrency and failure-tolerance settings. The serializer sets the method and
 * URL and takes the bytes from serializeUpdateMapRunOperationBody. It adds the JSON 1.0 content
 * type when a body is present.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.UpdateMapRunRequest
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

class UpdateMapRunOperationSerializer : HttpSerializer.NonStreaming<UpdateMapRunRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateMapRunRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            path.encoded = "/"
        }
        val serializedPayload = serializeUpdateMapRunOperationBody(context, input)
        builder.body = HttpBody.fromBytes(serializedPayload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already set on the builder.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

internal fun serializeUpdateMapRunOperationBody(context: ExecutionContext, input: UpdateMapRunRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each descriptor pairs a wire key with a kind: integer for concurrency, long for the failure
    // count and float for the failure percentage.
    val MAPRUNARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("mapRunArn"))
    val MAXCONCURRENCY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxConcurrency"))
    val TOLERATEDFAILURECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("toleratedFailureCount"))
    val TOLERATEDFAILUREPERCENTAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Float, JsonSerialName("toleratedFailurePercentage"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAPRUNARN_DESCRIPTOR)
        field(MAXCONCURRENCY_DESCRIPTOR)
        field(TOLERATEDFAILURECOUNT_DESCRIPTOR)
        field(TOLERATEDFAILUREPERCENTAGE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Only non-null fields are written. A request with maxConcurrency 5 and nothing else
        // becomes {"maxConcurrency":5}, and an all-null request becomes {}.
        input.mapRunArn?.let { field(MAPRUNARN_DESCRIPTOR, it) }
        input.maxConcurrency?.let { field(MAXCONCURRENCY_DESCRIPTOR, it) }
        input.toleratedFailureCount?.let { field(TOLERATEDFAILURECOUNT_DESCRIPTOR, it) }
        // Values are written as given, with no range checks here.
        input.toleratedFailurePercentage?.let { field(TOLERATEDFAILUREPERCENTAGE_DESCRIPTOR, it) }
    }
    // The returned bytes are the complete JSON object, which the caller wraps as the request body.
    return serializer.toByteArray()
}
