/*
 * Builds the HTTP request for a DescribeStateMachine call: a POST to the root path whose body is a
 * JSON object holding the request members. The serialize method gets the body bytes from
 * serializeDescribeStateMachineOperationBody, sets them as the request body and then adds a JSON
 * content type.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.DescribeStateMachineRequest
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

class DescribeStateMachineOperationSerializer : HttpSerializer.NonStreaming<DescribeStateMachineRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeStateMachineRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        val payload = serializeDescribeStateMachineOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is added only for a non-empty body, and setMissing leaves a Content-Type
        // that is already set untouched.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

internal fun serializeDescribeStateMachineOperationBody(context: ExecutionContext, input: DescribeStateMachineRequest): ByteArray {
    val serializer = JsonSerializer()
    val INCLUDEDDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("includedData"))
    val STATEMACHINEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("stateMachineArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INCLUDEDDATA_DESCRIPTOR)
        field(STATEMACHINEARN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Enums are written as their wire string through value, not as their Kotlin name.
        input.includedData?.let { field(INCLUDEDDATA_DESCRIPTOR, it.value) }
        // Null members are left out of the JSON rather than written as null, so a request with
        // only an ARN set becomes {"stateMachineArn":"..."}.
        input.stateMachineArn?.let { field(STATEMACHINEARN_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
