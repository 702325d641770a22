package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.StartSyncExecutionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class StartSyncExecutionOperationSerializer : HttpSerializer.NonStreaming<StartSyncExecutionRequest> {
    override fun serialize(context: ExecutionContext, input: StartSyncExecutionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        val payload = serializeStartSyncExecutionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // Content-Type is set only when a body exists. setMissing keeps any value already on the
        // request.
        if (builder.body !is HttpBody.Empty) {
            // This media type matches the awsJson 1.0 protocol named in the deserializer's error
            // message.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }

        return builder
    }
}
