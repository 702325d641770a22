package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.SfnException
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.assertThrows
import kotlin.reflect.KClass

internal val context = ExecutionContext()

/** The request as one line: method, path, Content-Type and body. */
internal fun HttpRequestBuilder.wire(): String =
    "$method ${url.path.encoded} ${headers["Content-Type"]} ${body.bytes()?.decodeToString()}"

/** Hands [json] to the deserializer as the service's answer, with an error code in the header when given. */
internal fun <T> HttpDeserializer.NonStreaming<T>.answer(json: String, status: Int = 200, errorType: String? = null): T {
    val headers = Headers()
    errorType?.let { headers["X-Amzn-Errortype"] = it }
    val payload = json.encodeToByteArray()
    val response = HttpResponse(HttpStatusCode(status), headers, HttpBody.fromBytes(payload))
    return deserialize(context, HttpCall(HttpRequestBuilder(), response), payload)
}

/** An error answer whose header names each type's code gives that typed error, with the body's message. */
internal fun HttpDeserializer.NonStreaming<*>.assertErrors(vararg types: KClass<out SfnException>) {
    for (type in types) {
        val error = assertThrows<SfnException> { answer("""{"message":"m"}""", 400, type.simpleName) }
        assertEquals(type, error::class)
        assertEquals("m", error.message)
    }
}
