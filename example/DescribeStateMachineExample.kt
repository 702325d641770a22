// Describes a state machine through the library, playing the service's part itself: it answers the
// request with JSON written here, once with a description and once with an error.
package example

import aws.sdk.kotlin.services.sfn.model.DescribeStateMachineRequest
import aws.sdk.kotlin.services.sfn.model.IncludedData
import aws.sdk.kotlin.services.sfn.serde.DescribeStateMachineOperationDeserializer
import aws.sdk.kotlin.services.sfn.serde.DescribeStateMachineOperationSerializer
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext

fun main() {
    val context = ExecutionContext()

    // 1. The caller's part: the request, as it would go to the service.
    val request = DescribeStateMachineOperationSerializer().serialize(context, DescribeStateMachineRequest {
        stateMachineArn = "arn:example:stateMachine:orders"
        includedData = IncludedData.AllData
    })
    println("${request.method} ${request.url.path.encoded}")
    println("Content-Type: ${request.headers["Content-Type"]}")
    println(request.body.bytes()?.decodeToString())

    // 2. The service's answer, read into the response model.
    val described = """{"stateMachineArn":"arn:example:stateMachine:orders",
        "name":"orders","status":"ACTIVE","type":"STANDARD","creationDate":1700000000.5,"definition":"{}",
        "roleArn":"arn:example:role/orders",
        "loggingConfiguration":{"level":"ERROR","includeExecutionData":false,
          "destinations":[{"cloudWatchLogsLogGroup":{"logGroupArn":"arn:example:logGroup:orders"}}]}}"""
    val response = DescribeStateMachineOperationDeserializer().deserialize(context, HttpCall(request, answer(200, described)), described.encodeToByteArray())
    println("name=${response.name} status=${response.status} type=${response.type} created=${response.creationDate}")
    val logging = response.loggingConfiguration
    println("logging level=${logging?.level} to=${logging?.destinations?.map { it.cloudWatchLogsLogGroup?.logGroupArn }}")

    // 3. An error answer, thrown as the typed exception that its code names.
    val missing = """{"message":"State Machine Does Not Exist: 'orders'"}"""
    val headers = Headers().apply { this["X-Amzn-Errortype"] = "StateMachineDoesNotExist" }
    try {
        DescribeStateMachineOperationDeserializer().deserialize(context, HttpCall(request, answer(400, missing, headers)), missing.encodeToByteArray())
    } catch (e: Exception) {
        println("${e::class.simpleName}: ${e.message}")
    }
}

private fun answer(status: Int, json: String, headers: Headers = Headers()): HttpResponse =
    HttpResponse(HttpStatusCode(status), headers, HttpBody.fromBytes(json.encodeToByteArray()))
