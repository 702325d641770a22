/*
 * Turns the HTTP response of the ListExecutions call into a ListExecutionsResponse or throws an
 * SfnException. On a failure status, throwListExecutionsError reads the error code and picks one
 * of six modeled exceptions, falling back to a generic one for other codes. On success,
 * deserializeListExecutionsOperationBody fills a builder with the executions list and the
 * nextToken string. Each list item is read by deserializeExecutionListItemDocument from the same
 * deserializer, so items are consumed in place as the array is walked.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.ExecutionListItem
import aws.sdk.kotlin.services.sfn.model.ListExecutionsResponse
import aws.sdk.kotlin.services.sfn.model.SfnException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ListExecutionsOperationDeserializer : HttpDeserializer.NonStreaming<ListExecutionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListExecutionsResponse {
        val response = call.response
        // The error path must come first: throwListExecutionsError returns Nothing, so a failed
        // call never builds a response.
        if (!response.status.isSuccess()) throwListExecutionsError(context, call, payload)
        val builder = ListExecutionsResponse.Builder()
        // An absent payload is allowed and yields a response whose fields stay unset.
        if (payload != null) {
            deserializeListExecutionsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }

}

internal fun throwListExecutionsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The body bytes are reattached to the response and the call is copied around it, since the
    // modeled error deserializers receive the call and the payload together.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // A body that the REST JSON error reader cannot parse ends here with a generic SfnException
    // that keeps the parse failure as its cause and carries no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw SfnException("Failed to parse response as 'awsJson1_0' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Map the error code to a modeled exception, falling back to the generic service exception
    val exception: SfnException = when (errorDetails.code) {
        "InvalidArn" -> InvalidArnDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidToken" -> InvalidTokenDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFound" -> ResourceNotFoundDeserializer().deserialize(context, wrappedCall, payload)
        "StateMachineDoesNotExist" -> StateMachineDoesNotExistDeserializer().deserialize(context, wrappedCall, payload)
        "StateMachineTypeNotSupported" -> StateMachineTypeNotSupportedDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SfnException(errorDetails.message)
    }
    // For any code not listed above, the generic SfnException carries only the message, and this
    // call adds the response and error details as metadata.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeListExecutionsOperationBody(builder: ListExecutionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val EXECUTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("executions"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXECUTIONS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // A new list is built each time the executions key is read, so if the key appeared
                // twice the later array would replace the earlier one.
                EXECUTIONS_DESCRIPTOR.index -> builder.executions =
                    deserializer.deserializeList(EXECUTIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<ExecutionListItem>()
                        while (hasNextElement()) {
                            // The list holds non-null items, so a null element fails the response.
                            val el0 = if (nextHasValue()) {
                                deserializeExecutionListItemDocument(deserializer)
                            } else throw DeserializationException("Invalid server response, missing required field from 'executions'.")
                            col0.add(el0)
                        }
                        col0
                    }
                // A missing nextToken leaves the builder value unset.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // A null index means the object has ended, and the labelled break exits the while
                // loop rather than only the when.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
