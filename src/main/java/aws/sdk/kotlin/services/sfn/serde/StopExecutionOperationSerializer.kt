/*
 * Builds the HTTP request for StopExecution: a POST to the fixed path "/" whose body is a JSON
 * object holding the request's cause, error and executionArn. serialize calls the body helper to
 * get the bytes and wraps them as the request body. It sets the JSON 1.0 Content-Type only when
 * the body is not Empty.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.StopExecutionRequest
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

public class StopExecutionOperationSerializer : HttpSerializer.NonStreaming<StopExecutionRequest> {
    override fun serialize(context: ExecutionContext, input: StopExecutionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path does not depend on the input. Only the body varies from one request to another.
        builder.url.path.encoded = "/"
        builder.body = HttpBody.fromBytes(serializeStopExecutionOperationBody(context, input))
        // setMissing leaves an existing Content-Type value in place, so this default applies only
        // when none is set already.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }

        return builder
    }
}

internal fun serializeStopExecutionOperationBody(context: ExecutionContext, input: StopExecutionRequest): ByteArray {
    val serializer = JsonSerializer()
    val CAUSE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("cause"))
    val ERROR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("error"))
    val EXECUTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("executionArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CAUSE_DESCRIPTOR)
        field(ERROR_DESCRIPTOR)
        field(EXECUTIONARN_DESCRIPTOR)
    }

    // Null properties are left out rather than written as JSON null. For example, a request with
    // only executionArn set produces an object holding just the "executionArn" key. Keys are
    // written in call order: cause, error, executionArn.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.cause?.let { field(CAUSE_DESCRIPTOR, it) }
        input.error?.let { field(ERROR_DESCRIPTOR, it) }
        input.executionArn?.let { field(EXECUTIONARN_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
