/*
 * Reads the answer to a call that lists state machine versions. On success it builds a
 * ListStateMachineVersionsResponse with a page token and a list of versions, and otherwise it
 * throws the error the answer names. throwListStateMachineVersionsError maps three error codes to
 * typed exceptions and falls back to SfnException. The body parser reads the top-level fields and
 * passes each list element to deserializeStateMachineVersionListItemDocument.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.ListStateMachineVersionsResponse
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

class ListStateMachineVersionsOperationDeserializer : HttpDeserializer.NonStreaming<ListStateMachineVersionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListStateMachineVersionsResponse {
        val response = call.response
        // The error function always throws, so only a success status reaches the body parser.
        if (!response.status.isSuccess()) throwListStateMachineVersionsError(context, call, payload)
        val builder = ListStateMachineVersionsResponse.Builder()
        // On a success status with a null payload, both nextToken and stateMachineVersions are
        // left unset.
        if (payload != null) {
            deserializeListStateMachineVersionsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListStateMachineVersionsError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?
): Nothing {
    // The response is paired with the payload already read. The copied call goes to the typed
    // error deserializers, and the same wrapped response receives the metadata.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error code and message cannot be read, the SfnException keeps the parse failure
        // as its cause and gets metadata with no error details.
        throw SfnException("Failed to parse response as 'awsJson1_0' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // "InvalidArn", "InvalidToken" and "ValidationException" each select their own deserializer.
    // Any other code, such as "StateMachineDoesNotExist", gives a plain SfnException carrying the
    // message from the error details.
    val ex = when (errorDetails.code) {
        "InvalidArn" -> InvalidArnDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidToken" -> InvalidTokenDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SfnException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListStateMachineVersionsOperationBody(builder: ListStateMachineVersionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val nextTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val stateMachineVersionsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("stateMachineVersions"))

    val objDescriptor = SdkObjectDescriptor.build {
        field(nextTokenDescriptor)
        field(stateMachineVersionsDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                nextTokenDescriptor.index -> builder.nextToken = deserializeString()
                // buildList keeps the elements in payload order, so a two-element array gives a
                // two-element list. If the field appears twice in the object, the later list
                // replaces the earlier one.
                stateMachineVersionsDescriptor.index -> builder.stateMachineVersions = buildList {
                    deserializer.deserializeList(stateMachineVersionsDescriptor) {
                        while (hasNextElement()) {
                            // A JSON null element raises a DeserializationException instead of
                            // being added, so [{...}, null] fails at the second element and no
                            // response is built.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'stateMachineVersions'.")
                            val el0 = deserializeStateMachineVersionListItemDocument(deserializer)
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
