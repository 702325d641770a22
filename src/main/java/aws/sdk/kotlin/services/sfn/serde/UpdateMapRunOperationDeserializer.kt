/*
 * Turns the map run update's HTTP reply into a response or an exception. A success status gives an
 * empty response and ignores the payload. Any other status goes to throwUpdateMapRunError. That
 * function parses the error, maps its code to one of three typed exceptions or a generic one,
 * attaches metadata and throws.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.SfnException
import aws.sdk.kotlin.services.sfn.model.UpdateMapRunResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateMapRunOperationDeserializer : HttpDeserializer.NonStreaming<UpdateMapRunResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateMapRunResponse {
        // This call never returns on failure, so the builder runs only after a success status.
        if (!call.response.status.isSuccess()) throwUpdateMapRunError(context, call, payload)
        val builder = UpdateMapRunResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdateMapRunError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Rebuilds the response and call around the payload bytes that were already read, so the typed
    // deserializers can parse the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A body that fails to parse still produces an exception, with response metadata but no
        // parsed details.
        val e = SfnException("Failed to parse response as 'awsJson1_0' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    val ex = when (errorDetails.code) {
        "InvalidArn" -> InvalidArnDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFound" -> ResourceNotFoundDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SfnException(errorDetails.message)
    }

    // Metadata from the response and the parsed details is set on whichever exception was chosen,
    // including the generic fallback.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
