/*
 * Builds the HTTP request for the untag call: a POST to the root path whose JSON body holds the
 * resource ARN and the tag keys. The serializer sets the method and URL and gets the body bytes
 * from serializeUntagResourceOperationBody. It then adds the JSON 1.0 content type.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.UntagResourceRequest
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

class UntagResourceOperationSerializer : HttpSerializer.NonStreaming<UntagResourceRequest> {
    override fun serialize(context: ExecutionContext, input: UntagResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            path.encoded = "/"
        }
        val serializedPayload = serializeUntagResourceOperationBody(context, input)
        builder.body = HttpBody.fromBytes(serializedPayload)
        // Content-Type is added only for a non-empty body, and setMissing leaves a value that is
        // already present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

internal fun serializeUntagResourceOperationBody(context: ExecutionContext, input: UntagResourceRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are built again on each call, and their JSON names are the keys written on
    // the wire.
    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceArn"))
    val TAGKEYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tagKeys"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESOURCEARN_DESCRIPTOR)
        field(TAGKEYS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null fields are left out: resourceArn "arn:x" with null tagKeys gives
        // {"resourceArn":"arn:x"}.
        input.resourceArn?.let { field(RESOURCEARN_DESCRIPTOR, it) }
        // An empty list still writes "tagKeys":[], and keys ["a","b"] give "tagKeys":["a","b"] in
        // list order.
        if (input.tagKeys != null) {
            listField(TAGKEYS_DESCRIPTOR) {
                for (s1 in input.tagKeys) {
                    serializeString(s1)
                }
            }
        }
    }
    return serializer.toByteArray()
}
