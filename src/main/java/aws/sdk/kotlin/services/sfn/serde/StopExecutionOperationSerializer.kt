package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.StopExecutionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class StopExecutionOperationSerializer : HttpSerializer.NonStreaming<StopExecutionRequest> {
    override fun serialize(context: ExecutionContext, input: StopExecutionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // The request always goes as a POST to the root path.
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        builder.body = HttpBody.fromBytes(serializeStopExecutionOperationBody(context, input))
        // Content-Type is added only for a non-empty body. setMissing keeps any value that is
        // already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }

        return builder
    }
}
