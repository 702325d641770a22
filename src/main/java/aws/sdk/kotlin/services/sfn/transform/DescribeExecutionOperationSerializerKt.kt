package aws.sdk.kotlin.services.sfn.transform

import aws.sdk.kotlin.services.sfn.model.DescribeExecutionRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDescribeExecutionOperationBody(context: ExecutionContext, input: DescribeExecutionRequest): ByteArray {
    val serializer = JsonSerializer()
    // The wire name "executionArn" must match the JSON key the service expects.
    val EXECUTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("executionArn"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(EXECUTIONARN_DESCRIPTOR)
    }
    serializer.serializeStruct(objDescriptor) {
        // A null executionArn is left out entirely rather than written as null, so an unset field
        // gives an empty object, "{}".
        input.executionArn?.let { field(EXECUTIONARN_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
