/*
 * Builds the HTTP request for describing an execution as a POST to the root path whose body is a
 * JSON object carrying the request's executionArn. The serializer class sets the method and path,
 * then calls the body function below and wraps the returned bytes as the request body.
 */
package aws.sdk.kotlin.services.sfn.transform

import aws.sdk.kotlin.services.sfn.model.DescribeExecutionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class DescribeExecutionOperationSerializer : HttpSerialize<DescribeExecutionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeExecutionRequest) = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            path = "/"
        }
        val payload = serializeDescribeExecutionOperationBody(context, input)
        body = ByteArrayContent(payload)
        if (body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already on the builder and only adds this JSON
            // protocol type when none is set.
            headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
    }
}

internal fun serializeDescribeExecutionOperationBody(context: ExecutionContext, input: DescribeExecutionRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on each call and map the field to the JSON key "executionArn".
    val EXECUTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("executionArn"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(EXECUTIONARN_DESCRIPTOR)
    }
    serializer.serializeStruct(objDescriptor) {
        // A null executionArn is skipped rather than written as null, so such a request serializes
        // to an empty object.
        input.executionArn?.let { field(EXECUTIONARN_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
