/*
 * Turns the body of an HTTP error response into an ActivityWorkerLimitExceeded exception value.
 * The class is the entry point that receives the whole payload and hands non-null bytes to the
 * internal helper. The helper fills only the builder's message from the JSON "message" key, and
 * the class then finishes with correctErrors and build.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.ActivityWorkerLimitExceeded
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class ActivityWorkerLimitExceededDeserializer : HttpDeserializer.NonStreaming<ActivityWorkerLimitExceeded> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ActivityWorkerLimitExceeded {
        val builder = ActivityWorkerLimitExceeded.Builder()
        // With no body, the builder stays empty and an exception with no message is still built.
        if (payload != null) {
            deserializeActivityWorkerLimitExceededError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeActivityWorkerLimitExceededError(builder: ActivityWorkerLimitExceeded.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    // For a body like {"message":"limit","code":3}, message becomes "limit" and the unknown code
    // key is skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
