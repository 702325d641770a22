/*
 * Turns the HTTP response of a ListStateMachines call into either a ListStateMachinesResponse or a
 * thrown exception. The deserializer checks the status first and sends any non-success response to
 * the error function. That function reads an error code and message, maps "InvalidToken" to its
 * own exception deserializer and any other code to a generic SfnException, attaches metadata and
 * throws. On success the body function fills a builder from the JSON payload, after which
 * correctErrors runs and the response is built.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.ListStateMachinesResponse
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

class ListStateMachinesOperationDeserializer : HttpDeserializer.NonStreaming<ListStateMachinesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListStateMachinesResponse {
        if (!call.response.status.isSuccess()) {
            // The error function returns Nothing, so the builder code below runs only for
            // successful statuses.
            throwListStateMachinesError(context, call, payload)
        }
        val builder = ListStateMachinesResponse.Builder()
        // A null payload leaves every builder field unset, but correctErrors and build still run.
        if (payload != null)
            deserializeListStateMachinesOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListStateMachinesError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?
): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // The copied call carries the payload inside its response, so the InvalidToken deserializer
    // and the error metadata read the same body bytes.
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // Any failure to read the error body becomes an SfnException with the parse error as its
        // cause and no error details.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw SfnException("Failed to parse response as 'awsJson1_0' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // A code that matches no branch, including a missing one, falls through to a plain
    // SfnException that holds the parsed message.
    val ex = when (errorDetails.code) {
        "InvalidToken" -> InvalidTokenDeserializer().deserialize(context, wrappedCall, payload)
        else -> SfnException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListStateMachinesOperationBody(builder: ListStateMachinesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val nextTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val stateMachinesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("stateMachines"))

    val objDescriptor = SdkObjectDescriptor.build {
        field(nextTokenDescriptor)
        field(stateMachinesDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        // The loop reads fields until findNextFieldIndex returns null; keys matching no descriptor
        // are skipped, so unexpected fields in the response do not stop parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                nextTokenDescriptor.index -> builder.nextToken = deserializeString()
                // The list is rebuilt from the payload and assigned in one step, replacing any
                // earlier value on the builder.
                stateMachinesDescriptor.index -> builder.stateMachines = buildList {
                    deserializer.deserializeList(stateMachinesDescriptor) {
                        while (hasNextElement()) {
                            // A JSON null element in the list is rejected with a
                            // DeserializationException rather than being added.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'stateMachines'.")
                            // Each element is read with the outer deserializer, which continues
                            // from the element's current position in the payload.
                            val el0 = deserializeStateMachineListItemDocument(deserializer)
                            add(el0)
                        }
                    }
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
