package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.UpdateMapRunRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateMapRunOperationSerializer : HttpSerializer.NonStreaming<UpdateMapRunRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateMapRunRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // All parameters travel in the JSON body, so the path is always the root.
        builder.method = HttpMethod.POST

        builder.url {
            path.encoded = "/"
        }
        val serializedPayload = serializeUpdateMapRunOperationBody(context, input)
        builder.body = HttpBody.fromBytes(serializedPayload)
        // Content-Type is set only for a non-empty body, and setMissing keeps any value the caller
        // already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}
