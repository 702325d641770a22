/*
 * Builds the HTTP request for DescribeExecution: a POST to the root path whose JSON body holds the
 * execution ARN and the includedData value. The serializer class sets the method and path, takes
 * the body bytes from serializeDescribeExecutionOperationBody and, for a non-empty body, adds the
 * JSON 1.0 content type.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.DescribeExecutionRequest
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

class DescribeExecutionOperationSerializer : HttpSerializer.NonStreaming<DescribeExecutionRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeExecutionRequest): HttpRequestBuilder {

        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is fixed at the root for every call; nothing from the input goes into the
            // URL.
            path.encoded = "/"
        }
        val payload = serializeDescribeExecutionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // The check is on the body wrapper type, and setMissing leaves any Content-Type already on
        // the builder untouched.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }

        return builder
    }
}

internal fun serializeDescribeExecutionOperationBody(context: ExecutionContext, input: DescribeExecutionRequest): ByteArray {
    val serializer = JsonSerializer()
    val EXECUTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("executionArn"))
    val INCLUDEDDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("includedData"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXECUTIONARN_DESCRIPTOR)
        field(INCLUDEDDATA_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out of the object rather than written as JSON null, so with both
        // null the body is an empty object.
        input.executionArn?.let { field(EXECUTIONARN_DESCRIPTOR, it) }
        // The enum is written as its wire string through value, not its Kotlin name.
        input.includedData?.let { field(INCLUDEDDATA_DESCRIPTOR, it.value) }
    }

    return serializer.toByteArray()
}
