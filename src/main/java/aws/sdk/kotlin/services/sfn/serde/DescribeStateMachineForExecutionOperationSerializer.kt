/*
 * Builds the HTTP request for DescribeStateMachineForExecution. serialize sets a POST to the root
 * path and takes its body from serializeDescribeStateMachineForExecutionOperationBody, which
 * writes the request's fields as a JSON object. It adds a Content-Type only when that body is not
 * empty.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.DescribeStateMachineForExecutionRequest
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

class DescribeStateMachineForExecutionOperationSerializer : HttpSerializer.NonStreaming<DescribeStateMachineForExecutionRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: DescribeStateMachineForExecutionRequest
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is fixed at the root, so the request's fields travel only in the body.
            path.encoded = "/"
        }
        val payload = serializeDescribeStateMachineForExecutionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // setMissing keeps any Content-Type already present, and the header is skipped when the
        // body is empty.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

/**
 * Writes a JSON object with at most two keys, and null fields are left out. For example,
 * executionArn "arn" with a null includedData gives {"executionArn":"arn"}.
 */
internal fun serializeDescribeStateMachineForExecutionOperationBody(context: ExecutionContext, input: DescribeStateMachineForExecutionRequest): ByteArray {
    val serializer = JsonSerializer()
    val EXECUTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("executionArn"))
    val INCLUDEDDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("includedData"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXECUTIONARN_DESCRIPTOR)
        field(INCLUDEDDATA_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.executionArn?.let {
            field(EXECUTIONARN_DESCRIPTOR, it)
        }

        input.includedData?.let {
            // The enum is written as its string value, not as its Kotlin name.
            field(INCLUDEDDATA_DESCRIPTOR, it.value)
        }
    }
    return serializer.toByteArray()
}
