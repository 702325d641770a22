package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.ActivityAlreadyExists
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ActivityAlreadyExistsDeserializer : HttpDeserializer.NonStreaming<ActivityAlreadyExists> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ActivityAlreadyExists {
        val response = call.response
        val builder = ActivityAlreadyExists.Builder()
        // A null payload skips body parsing, so the error is built with only what the builder
        // defaults supply.
        if (payload != null) {
            deserializeActivityAlreadyExistsError(builder, payload)
        }
        // Runs before build so required members left unset by a missing or partial body are filled
        // in rather than failing the build.
        builder.correctErrors()
        return builder.build()
    }
}
