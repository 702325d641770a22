/*
 * Checks how Step Functions error answers become typed exceptions. The shape deserializers are
 * called directly on a JSON body. The operation deserializers take the error code from the
 * X-Amzn-Errortype header, else from the body's __type or code member, and fall back to the base
 * SfnException. Each case builds an HttpCall from a status, headers and payload, or goes through
 * answer(). It then inspects the thrown exception's message and its sdkErrorMetadata attributes.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.*
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ErrorsTest {
    @Test
    fun errorShapeDeserializersOfNoOperationHere() {
        // The extra member "other" holds a nested array with a null inside, so each deserializer
        // has to skip values it has no field for and still read "message".
        val payload = """{"message":"why","other":[1,{"a":null}]}""".encodeToByteArray()
        val call = HttpCall(HttpRequestBuilder(), HttpResponse(HttpStatusCode(400), Headers(), HttpBody.fromBytes(payload)))
        // All five deserializers read the same call and payload; the order of this list must match
        // the class list asserted just below.
        val errors: List<SfnException> = listOf(
            ActivityWorkerLimitExceededDeserializer(), InvalidDefinitionDeserializer(), InvalidLoggingConfigurationDeserializer(),
            InvalidOutputDeserializer(), MissingRequiredParameterDeserializer(),
        ).map { it.deserialize(context, call, payload) }
        assertEquals(
            listOf(ActivityWorkerLimitExceeded::class, InvalidDefinition::class, InvalidLoggingConfiguration::class,
                InvalidOutput::class, MissingRequiredParameter::class),
            errors.map { it::class })
        errors.forEach {
            assertEquals("why", it.message)
            assertEquals(ServiceException.ErrorType.Client, it.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType])
        }
        // With no body the error is still built, without a message.
        assertEquals(null, InvalidOutputDeserializer().deserialize(context, call, null).message)
    }

    @Test
    fun errorCodeComesFromHeaderOrBody() {
        // The header name is matched without regard to case, and the header wins over the body.
        val headers = Headers().apply { this["x-amzn-errortype"] = "StateMachineDeleting:http://x/" }
        val payload = """{"__type":"InvalidArn","message":"deleting"}""".encodeToByteArray()
        val response = HttpResponse(HttpStatusCode(400), headers, HttpBody.fromBytes(payload))
        val fromHeader = assertThrows<StateMachineDeleting> {
            StartSyncExecutionOperationDeserializer().deserialize(context, HttpCall(HttpRequestBuilder(), response), payload)
        }
        // The code comes from the header while the message still comes from the body.
        assertEquals("deleting", fromHeader.message)
        val attributes = fromHeader.sdkErrorMetadata.attributes
        assertEquals("StateMachineDeleting", attributes[ServiceErrorMetadata.ErrorCode])
        assertEquals("deleting", attributes[ServiceErrorMetadata.ErrorMessage])
        assertEquals(ServiceException.ErrorType.Client, attributes[ServiceErrorMetadata.ErrorType])
        // The recorded response's body is expected to hold the whole payload even after the error
        // was read from it.
        val recorded = attributes[ServiceErrorMetadata.ProtocolResponse] as HttpResponse
        assertEquals(400, recorded.status.value)
        assertEquals(payload.decodeToString(), recorded.body.bytes()?.decodeToString())

        // A namespace before '#' and a suffix after ':' are dropped from the body's __type.
        val fromType = assertThrows<InvalidArn> {
            // No header is given here, so the code comes from __type. Cutting at the first ':'
            // gives "ns.x#InvalidArn", and taking what follows the first '#' gives "InvalidArn".
            DescribeExecutionOperationDeserializer().answer("""{"__type":"ns.x#InvalidArn:http://x/","message":"bad"}""", 400)
        }
        assertEquals("bad", fromType.message)
        assertEquals("InvalidArn", fromType.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])

        // With neither a header nor __type, the body's "code" member names the error.
        val fromCode = assertThrows<KmsAccessDeniedException> {
            CreateActivityOperationDeserializer().answer("""{"code":"KmsAccessDeniedException","message":"denied"}""", 403)
        }
        assertEquals("denied", fromCode.message)
    }

    @Test
    fun unknownCodeAndUnparseableBodyGiveSfnException() {
        // ServiceUnavailable matches no modeled error, so the base SfnException is expected, still
        // carrying the code and the body's message.
        val unknown = assertThrows<SfnException> {
            UntagResourceOperationDeserializer().answer("""{"message":"later"}""", 503, "ServiceUnavailable")
        }
        // assertThrows accepts any subclass, so the exact class is compared to rule out a typed
        // error.
        assertEquals(SfnException::class, unknown::class)
        assertEquals("later", unknown.message)
        assertEquals("ServiceUnavailable", unknown.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])

        // An HTML body cannot be read as a JSON object, so even the InvalidArn header gives no
        // typed error. The base exception wraps the parse failure as its cause, keeps the response
        // and records no error code.
        val unparseable = assertThrows<SfnException> {
            DescribeStateMachineAliasOperationDeserializer().answer("<html>busy</html>", 502, "InvalidArn")
        }
        assertEquals(SfnException::class, unparseable::class)
        assertEquals("Failed to parse response as 'awsJson1_0' error", unparseable.message)
        assertNotNull(unparseable.cause)
        assertNotNull(unparseable.sdkErrorMetadata.attributes[ServiceErrorMetadata.ProtocolResponse])
        assertEquals(null, unparseable.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])
    }
}
