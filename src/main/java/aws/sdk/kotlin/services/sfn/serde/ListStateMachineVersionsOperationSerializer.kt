package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.ListStateMachineVersionsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Every request is a POST to the fixed path "/". All input travels in the JSON body.
 */
class ListStateMachineVersionsOperationSerializer : HttpSerializer.NonStreaming<ListStateMachineVersionsRequest> {
    override fun serialize(context: ExecutionContext, input: ListStateMachineVersionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
            builder.method = HttpMethod.POST
            builder.url {
                path.encoded = "/"
            }
            val payload = serializeListStateMachineVersionsOperationBody(context, input)
            builder.body = HttpBody.fromBytes(payload)
            // Content-Type is set only for a non-empty body, and setMissing keeps any value
            // already present.
            if (builder.body !is HttpBody.Empty) {
                builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
            }
        return builder
    }
}
