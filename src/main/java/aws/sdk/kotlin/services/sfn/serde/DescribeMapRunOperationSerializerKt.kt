package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.DescribeMapRunRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDescribeMapRunOperationBody(context: ExecutionContext, input: DescribeMapRunRequest): ByteArray {
    val serializer = JsonSerializer()
    val MAPRUNARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("mapRunArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAPRUNARN_DESCRIPTOR)
    }

    // Null members are left out of the JSON rather than written as null.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.mapRunArn?.let { field(MAPRUNARN_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
