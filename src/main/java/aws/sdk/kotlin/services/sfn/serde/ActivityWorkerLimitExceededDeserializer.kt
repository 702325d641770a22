package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.ActivityWorkerLimitExceeded
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class ActivityWorkerLimitExceededDeserializer : HttpDeserializer.NonStreaming<ActivityWorkerLimitExceeded> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ActivityWorkerLimitExceeded {
        val response = call.response
        val builder = ActivityWorkerLimitExceeded.Builder()
        // With no body there is nothing to parse, so the exception is still built, just with
        // message unassigned.
        if (payload != null) {
            deserializeActivityWorkerLimitExceededError(builder, payload)
        }
        // Runs after parsing so it works on the fields actually read.
        builder.correctErrors()
        return builder.build()
    }
}
