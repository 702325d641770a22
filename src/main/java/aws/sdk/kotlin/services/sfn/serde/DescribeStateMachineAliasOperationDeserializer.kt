/*
 * Turns the HTTP response of a describe-state-machine-alias call into either a response object or
 * a thrown exception. The deserialize method sends non-success statuses to the error function.
 * That function reads an error code and maps it to a specific exception, attaching error metadata
 * before throwing. Success payloads go to the body function, which matches JSON keys against field
 * descriptors, fills the response builder and skips unknown keys. No state is shared between
 * calls, since descriptors and builders are created fresh each time.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.DescribeStateMachineAliasResponse
import aws.sdk.kotlin.services.sfn.model.RoutingConfigurationListItem
import aws.sdk.kotlin.services.sfn.model.SfnException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

class DescribeStateMachineAliasOperationDeserializer : HttpDeserializer.NonStreaming<DescribeStateMachineAliasResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeStateMachineAliasResponse {
        val response = call.response
        // The error function always throws, so only a success status reaches the body parser.
        if (!response.status.isSuccess()) throwDescribeStateMachineAliasError(context, call, payload)
        val builder = DescribeStateMachineAliasResponse.Builder()
        // With a null payload no fields are read, so the builder reaches correctErrors and build
        // holding only its defaults.
        if (payload != null) {
            builder.deserializeDescribeStateMachineAliasOperationBody(payload)
        }
        // correctErrors runs whether or not a body was present, and always before build.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDescribeStateMachineAliasError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The wrapped response and copied call carry the payload bytes, so the per-code deserializers
    // below and the metadata step both see the same body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body itself cannot be parsed, a generic SfnException wrapping the cause is
    // thrown with metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val parseException = SfnException("Failed to parse response as 'awsJson1_0' error", ex)
        parseException.setAseErrorMetadata(wrappedCall.response, null)
        throw parseException
    }

    // Codes are matched exactly. For example, "ResourceNotFound" selects
    // ResourceNotFoundDeserializer, while any other code falls to a plain SfnException carrying
    // the parsed message.
    val ex = when (errorDetails.code) {
        "InvalidArn" -> InvalidArnDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFound" -> ResourceNotFoundDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SfnException(errorDetails.message)
    }

    // Metadata is attached to whichever exception was chosen, so callers see the same status and
    // error details on every branch.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun DescribeStateMachineAliasResponse.Builder.deserializeDescribeStateMachineAliasOperationBody(payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Each descriptor's index, compared in the when below, is tied to its registration in
    // OBJ_DESCRIPTOR. A new field therefore needs both a descriptor and a field call.
    val CREATIONDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationDate"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val ROUTINGCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("routingConfiguration"))
    val STATEMACHINEALIASARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("stateMachineAliasArn"))
    val UPDATEDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updateDate"))

    val OBJ_DESCRIPTOR: SdkObjectDescriptor = SdkObjectDescriptor.build {
        field(CREATIONDATE_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(ROUTINGCONFIGURATION_DESCRIPTOR)
        field(STATEMACHINEALIASARN_DESCRIPTOR)
        field(UPDATEDATE_DESCRIPTOR)
    }

    // The loop ends only when findNextFieldIndex reports the end of the object. Keys without a
    // descriptor hit skipValue and are ignored, so extra JSON members do not fail parsing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Timestamps are epoch seconds, so a value such as 1700000000.5 becomes an Instant
                // half a second past that whole second.
                CREATIONDATE_DESCRIPTOR.index -> creationDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DESCRIPTION_DESCRIPTOR.index -> description = deserializeString()
                NAME_DESCRIPTOR.index -> name = deserializeString()
                ROUTINGCONFIGURATION_DESCRIPTOR.index -> routingConfiguration =
                    deserializer.deserializeList(ROUTINGCONFIGURATION_DESCRIPTOR) {
                        // A fresh list is built per occurrence, so a repeated key replaces rather
                        // than appends to earlier items.
                        val col0 = mutableListOf<RoutingConfigurationListItem>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeRoutingConfigurationListItemDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                STATEMACHINEALIASARN_DESCRIPTOR.index -> stateMachineAliasArn = deserializeString()
                UPDATEDATE_DESCRIPTOR.index -> updateDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // A null index marks the end of the object and exits the labelled loop rather than
                // just the when.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
