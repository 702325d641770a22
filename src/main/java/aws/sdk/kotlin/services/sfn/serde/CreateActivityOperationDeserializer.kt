/*
 * Reads the answer to a create-activity call. A success status becomes a CreateActivityResponse,
 * and any other status is thrown as an error. deserialize checks the status before it reads the
 * body, which holds activityArn and creationDate. On failure, throwCreateActivityError reads the
 * error code and message, picks the typed exception deserializer for that code, attaches response
 * metadata and throws.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.CreateActivityResponse
import aws.sdk.kotlin.services.sfn.model.SfnException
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

class CreateActivityOperationDeserializer : HttpDeserializer.NonStreaming<CreateActivityResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateActivityResponse {
        val response = call.response
        // The error function always throws, so only a success status reaches the body parser.
        if (!response.status.isSuccess()) throwCreateActivityError(context, call, payload)
        val builder = CreateActivityResponse.Builder()
        // On a success status with a null payload, the response is built with activityArn and
        // creationDate both unset.
        if (payload != null) {
            deserializeCreateActivityOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Every path ends in a throw. If the error details cannot be parsed, it throws a generic
 * SfnException. Otherwise it throws the exception chosen for the error code.
 */
internal fun throwCreateActivityError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The copied call pairs the response with the payload bytes that were already read. This copy
    // is what the typed deserializers and the metadata step receive.
    val currentCall = call.copy(response = call.response.withPayload(payload))
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // The parse failure is kept as the cause, and metadata is attached with null error details
        // because none could be read.
        throw SfnException("Failed to parse response as 'awsJson1_0' error", ex).also {
            setAseErrorMetadata(it, currentCall.response, null)
        }
    }

    // For example, code "TooManyTags" gives a TooManyTags exception filled from the payload's
    // message. A code missing from this list gives a plain SfnException holding the message from
    // the error details.
    val deserializedException = when (errorDetails.code) {
        "ActivityAlreadyExists" -> ActivityAlreadyExistsDeserializer().deserialize(context, currentCall, payload)
        "KmsThrottlingException" -> KmsThrottlingExceptionDeserializer().deserialize(context, currentCall, payload)
        "InvalidEncryptionConfiguration" -> InvalidEncryptionConfigurationDeserializer().deserialize(context, currentCall, payload)
        "KmsAccessDeniedException" -> KmsAccessDeniedExceptionDeserializer().deserialize(context, currentCall, payload)
        "ActivityLimitExceeded" -> ActivityLimitExceededDeserializer().deserialize(context, currentCall, payload)
        "TooManyTags" -> TooManyTagsDeserializer().deserialize(context, currentCall, payload)
        "InvalidName" -> InvalidNameDeserializer().deserialize(context, currentCall, payload)
        else -> SfnException(errorDetails.message)
    }
    // Metadata is attached after the choice is made, so typed errors and the fallback SfnException
    // both carry the response and error details.
    setAseErrorMetadata(deserializedException, currentCall.response, errorDetails)

    throw deserializedException
}

internal fun deserializeCreateActivityOperationBody(builder: CreateActivityResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ACTIVITYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("activityArn"))
    val CREATIONDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationDate"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTIVITYARN_DESCRIPTOR)
        field(CREATIONDATE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ACTIVITYARN_DESCRIPTOR.index -> builder.activityArn = deserializeString()
                // The timestamp is read as epoch seconds, so a creationDate of 1700000000.5
                // becomes an instant 1700000000 seconds and a half second after the epoch.
                CREATIONDATE_DESCRIPTOR.index -> builder.creationDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
