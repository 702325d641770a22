package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.DescribeMapRunRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DescribeMapRunOperationSerializer : aws.smithy.kotlin.runtime.http.operation.HttpSerializer.NonStreaming<DescribeMapRunRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeMapRunRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // Every request is a POST to the root path.
        builder.url.path.encoded = "/"

        builder.body = serializeDescribeMapRunOperationBody(context, input).let { body ->  HttpBody.fromBytes(body) }

        // Content-Type is set only when there is a body. setMissing keeps any value already set on
        // the request.
        if (builder.body !is HttpBody.Empty){
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }

        return builder
    }
}
