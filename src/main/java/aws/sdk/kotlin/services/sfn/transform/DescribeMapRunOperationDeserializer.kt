/*
 * Turns an HTTP response for describing a map run into a DescribeMapRunResponse. Non-success
 * statuses go to throwDescribeMapRunError, and otherwise any body bytes are parsed into a builder.
 */
package aws.sdk.kotlin.services.sfn.transform

import aws.sdk.kotlin.services.sfn.model.DescribeMapRunResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeMapRunOperationDeserializer : HttpDeserialize<DescribeMapRunResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DescribeMapRunResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwDescribeMapRunError(context, call)
        }

        val builder = DescribeMapRunResponse.Builder()
        // When readAll yields null, no body parsing happens and the builder keeps its defaults.
        response.body.readAll()?.let { deserializeDescribeMapRunOperationBody(builder, it) }
        // correctErrors runs after parsing and before build.
        return builder.apply { correctErrors() }.build()
    }
}
