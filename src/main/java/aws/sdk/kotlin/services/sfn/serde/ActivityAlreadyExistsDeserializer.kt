/*
 * Builds an ActivityAlreadyExists error from an HTTP response body. The class's deserialize
 * creates a builder, fills it from the JSON payload through deserializeActivityAlreadyExistsError
 * when a payload is present, then runs correctErrors and builds. The helper reads only the
 * "message" field.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.ActivityAlreadyExists
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ActivityAlreadyExistsDeserializer : HttpDeserializer.NonStreaming<ActivityAlreadyExists> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ActivityAlreadyExists {
        val builder = ActivityAlreadyExists.Builder()
        // With a null payload, no field is read, so message is never set from the body.
        if (payload != null) {
            deserializeActivityAlreadyExistsError(builder, payload)
        }
        // Runs on both paths, just before build, including when nothing was parsed.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeActivityAlreadyExistsError(builder: ActivityAlreadyExists.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Loops until findNextFieldIndex returns null at the object's end. Unknown fields are
        // skipped, and a repeated "message" overwrites the earlier value.
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
