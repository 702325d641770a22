package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.DescribeExecutionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Every DescribeExecution request is a POST to "/", with the operation's input sent as a JSON
 * body.
 */
class DescribeExecutionOperationSerializer : HttpSerializer.NonStreaming<DescribeExecutionRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeExecutionRequest): HttpRequestBuilder {

        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        val payload = serializeDescribeExecutionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // The header is added only for a non-empty body, and setMissing keeps any Content-Type
        // that is already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }

        return builder
    }
}
