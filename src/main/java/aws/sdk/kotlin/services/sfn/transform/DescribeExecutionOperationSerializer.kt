package aws.sdk.kotlin.services.sfn.transform

import aws.sdk.kotlin.services.sfn.model.DescribeExecutionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeExecutionOperationSerializer : HttpSerialize<DescribeExecutionRequest> {
    /**
     * Builds the HTTP request for DescribeExecution: a POST to the root path with a JSON body
     * holding the request fields.
     */
    override suspend fun serialize(context: ExecutionContext, input: DescribeExecutionRequest) = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            path = "/"
        }
        val payload = serializeDescribeExecutionOperationBody(context, input)
        body = ByteArrayContent(payload)
        if (body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already on the builder and only adds the JSON 1.0
            // type when none is present.
            headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
    }
}
