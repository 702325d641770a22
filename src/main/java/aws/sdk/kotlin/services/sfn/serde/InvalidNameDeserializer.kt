package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.InvalidName
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class InvalidNameDeserializer : HttpDeserializer.NonStreaming<InvalidName> {
    /**
     * A null payload skips the body parse; correctErrors and build run in either case.
     */
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidName {
        val response = call.response
        val builder = InvalidName.Builder()
        if (payload != null) {
            deserializeInvalidNameError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
