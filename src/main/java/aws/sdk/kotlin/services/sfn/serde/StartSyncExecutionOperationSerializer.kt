/*
 * Builds the HTTP request for a synchronous state machine execution start: a POST to the root path
 * whose body is a JSON object of the request's fields.
 * StartSyncExecutionOperationSerializer.serialize sets the method and path, gets the body bytes
 * from serializeStartSyncExecutionOperationBody, and adds a JSON content type only when the body
 * is not empty.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.StartSyncExecutionRequest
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

internal class StartSyncExecutionOperationSerializer : HttpSerializer.NonStreaming<StartSyncExecutionRequest> {
    override fun serialize(context: ExecutionContext, input: StartSyncExecutionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Every request goes to "/", so nothing in the path identifies the operation.
            path.encoded = "/"
        }
        val payload = serializeStartSyncExecutionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // setMissing leaves any Content-Type already on the builder unchanged, and only a
        // non-empty body gets the header.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }

        return builder
    }
}

/**
 * Only non-null request fields are written, so a request with just stateMachineArn set becomes an
 * object holding that single key. Keys follow the order of the field calls below.
 */
internal fun serializeStartSyncExecutionOperationBody(context: ExecutionContext, input: StartSyncExecutionRequest): ByteArray {
    val serializer = JsonSerializer()
    val INCLUDEDDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("includedData"))
    val INPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("input"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val STATEMACHINEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("stateMachineArn"))
    val TRACEHEADER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("traceHeader"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INCLUDEDDATA_DESCRIPTOR)
        field(INPUT_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(STATEMACHINEARN_DESCRIPTOR)
        field(TRACEHEADER_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Enums are written as their wire string through value, not as their Kotlin name.
        input.includedData?.let { field(INCLUDEDDATA_DESCRIPTOR, it.value) }
        input.input?.let { field(INPUT_DESCRIPTOR, it) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.stateMachineArn?.let { field(STATEMACHINEARN_DESCRIPTOR, it) }
        input.traceHeader?.let { field(TRACEHEADER_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
