/*
 * Builds the HTTP request for DescribeMapRun: a POST to the root path whose JSON body carries only
 * mapRunArn. The serializer class sets the method and path and takes the body bytes from
 * serializeDescribeMapRunOperationBody. It then adds a JSON content type when the body is not
 * empty.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.DescribeMapRunRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class DescribeMapRunOperationSerializer : HttpSerializer.NonStreaming<DescribeMapRunRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeMapRunRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"

        builder.body = HttpBody.fromBytes(serializeDescribeMapRunOperationBody(context, input))

        // Content-Type is set only when there is a body. setMissing keeps any value already
        // present.
        if (builder.body !is HttpBody.Empty){
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }

        return builder
    }
}

internal fun serializeDescribeMapRunOperationBody(context: ExecutionContext, input: DescribeMapRunRequest): ByteArray {
    val serializer = JsonSerializer()
    val MAPRUNARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("mapRunArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAPRUNARN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null mapRunArn is left out entirely, so the struct is written with no fields rather
        // than with a null value.
        input.mapRunArn?.let { field(MAPRUNARN_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
