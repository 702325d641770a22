/*
 * Turns a StopExecution HTTP response into a StopExecutionResponse, or throws a typed exception.
 * deserialize checks the status first. On a non-success status it hands off to
 * throwStopExecutionError, which never returns. On success it reads the optional stopDate from the
 * body. The error path parses the error code and message, picks a deserializer for that code,
 * attaches response metadata and then throws.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.SfnException
import aws.sdk.kotlin.services.sfn.model.StopExecutionResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

public class StopExecutionOperationDeserializer : HttpDeserializer.NonStreaming<StopExecutionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StopExecutionResponse {
        // throwStopExecutionError returns Nothing, so this if-expression has the type
        // StopExecutionResponse.Builder, and only a success status reaches the lines below.
        val responseBuilder = if (!call.response.status.isSuccess()) throwStopExecutionError(context, call, payload) else StopExecutionResponse.Builder()
        // A success response without a payload yields a response whose stopDate is unset.
        if (payload != null) deserializeStopExecutionOperationBody(responseBuilder, payload)
        return responseBuilder.correctErrors().build()
    }
}

internal fun throwStopExecutionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // wrappedCall is a copy of call whose response comes from withPayload(payload). This copy, not
    // the original call, is passed to each per-code deserializer and to setAseErrorMetadata.
    val wrappedCall = call.copy(response = call.response.withPayload(payload))
    // If the error body cannot be parsed, an SfnException that wraps the parse failure is thrown,
    // with metadata but with null error details, before any code is matched.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = SfnException("Failed to parse response as 'awsJson1_0' error", ex)
        e.setAseErrorMetadata(wrappedCall.response, null)
        throw e
    }
    // Codes must match exactly. For example, "InvalidArn" goes to InvalidArnDeserializer, while
    // any code not listed falls to a plain SfnException that carries only the parsed message.
    val exception = when (errorDetails.code) {
        "KmsInvalidStateException" -> KmsInvalidStateExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "KmsThrottlingException" -> KmsThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "KmsAccessDeniedException" -> KmsAccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidArn" -> InvalidArnDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ExecutionDoesNotExist" -> ExecutionDoesNotExistDeserializer().deserialize(context, wrappedCall, payload)
        else -> SfnException(errorDetails.message)
    }

    // Metadata is set on whichever exception was chosen, so specific and generic errors carry the
    // same response details.
    exception.setAseErrorMetadata(wrappedCall.response, errorDetails)
    throw exception
}

/**
 * Deserializer for StopExecution operation body.
 */
internal fun deserializeStopExecutionOperationBody(builder: StopExecutionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val STOPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("stopDate"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STOPDATE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // stopDate is read in epoch seconds. Any other key is skipped, and the loop stops
                // when the object ends.
                STOPDATE_DESCRIPTOR.index -> builder.stopDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
