/*
 * Turns the HTTP response of the ListActivities call into either a ListActivitiesResponse or a
 * thrown SfnException. The deserializer class checks the status first. On a failure status it
 * hands the call to throwListActivitiesError, which never returns. On a success status it parses
 * the optional JSON body into a builder through deserializeListActivitiesOperationBody. That
 * function fills the activities list, passing each item to deserializeActivityListItemDocument,
 * and reads the nextToken string.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.ActivityListItem
import aws.sdk.kotlin.services.sfn.model.ListActivitiesResponse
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

internal class ListActivitiesOperationDeserializer : HttpDeserializer.NonStreaming<ListActivitiesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListActivitiesResponse {
        val response = call.response
        // Because throwListActivitiesError returns Nothing, a non-success status never reaches the
        // builder below.
        if (!response.status.isSuccess()) throwListActivitiesError(context, call, payload)
        val builder = ListActivitiesResponse.Builder()
        // A null payload leaves every builder field unset, but correctErrors and build still run.
        if (payload != null) {
            deserializeListActivitiesOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }

}

internal fun throwListActivitiesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is reattached to the response and the call is copied with it, so later steps
    // work with a response that carries the already read body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error headers or body cannot be parsed, a generic SfnException wrapping the parse
    // failure is thrown instead, with metadata taken from the response alone.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw SfnException("Failed to parse response as 'awsJson1_0' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Map the error code to a modeled exception, falling back to the generic service exception
    val exception: SfnException = when (errorDetails.code) {
        "InvalidToken" -> InvalidTokenDeserializer().deserialize(context, wrappedCall, payload)
        else -> SfnException(errorDetails.message)
    }
    // Metadata from the response and from the parsed error details is attached to whichever
    // exception was chosen.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeListActivitiesOperationBody(builder: ListActivitiesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ACTIVITIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("activities"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTIVITIES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // The whole array is assigned in one step, so an empty array yields an empty list.
                ACTIVITIES_DESCRIPTOR.index -> builder.activities =
                    deserializer.deserializeList(ACTIVITIES_DESCRIPTOR) {
                        val col0 = mutableListOf<ActivityListItem>()
                        while (hasNextElement()) {
                            // A JSON null inside the activities array is rejected, so the list
                            // holds only parsed items.
                            val el0 = if (nextHasValue()) {
                                deserializeActivityListItemDocument(deserializer)
                            } else throw DeserializationException("Invalid server response, missing required field from 'activities'.")
                            col0.add(el0)
                        }
                        col0
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

}
