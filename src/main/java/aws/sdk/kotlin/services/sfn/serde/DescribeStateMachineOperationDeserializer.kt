/*
 * Turns the HTTP response of a DescribeStateMachine call into a DescribeStateMachineResponse, or
 * into a thrown exception when the status is not a success. The deserialize method branches on
 * status: failures go to throwDescribeStateMachineError, which picks an exception type from the
 * parsed error code, and successes fill a response builder through
 * deserializeDescribeStateMachineOperationBody. The body reader builds its field descriptors on
 * each call and walks the JSON object key by key, storing each known member on the shared builder
 * and skipping the rest.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.DescribeStateMachineResponse
import aws.sdk.kotlin.services.sfn.model.SfnException
import aws.sdk.kotlin.services.sfn.model.StateMachineStatus
import aws.sdk.kotlin.services.sfn.model.StateMachineType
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
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Holds no state, so one instance can serve any number of responses.
 */
class DescribeStateMachineOperationDeserializer : HttpDeserializer.NonStreaming<DescribeStateMachineResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeStateMachineResponse {
        val response = call.response
        // The error function's return type is Nothing, so the success path below only runs for
        // success statuses.
        if (!response.status.isSuccess()) {
            throwDescribeStateMachineError(context, call, payload)
        }
        val builder = DescribeStateMachineResponse.Builder()
        // A null payload leaves every builder member unset, but correctErrors and build still run
        // on that path too.
        if (payload != null) {
            deserializeDescribeStateMachineOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDescribeStateMachineError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read, so it is attached to a copy of the response so that the
    // per-code deserializers and the metadata step can read the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body itself cannot be parsed, the parse failure is kept as the cause and
    // metadata is set with no error details, so the caller still gets an SfnException.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val parseError = SfnException("Failed to parse response as 'awsJson1_0' error", ex)
        setAseErrorMetadata(parseError, wrappedCall.response, null)
        throw parseError
    }

    // Any code not listed falls back to a plain SfnException holding the parsed message.
    val e = when (errorDetails.code) {
        "StateMachineDoesNotExist" -> StateMachineDoesNotExistDeserializer().deserialize(context, wrappedCall, payload)
        "KmsInvalidStateException" -> KmsInvalidStateExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "KmsThrottlingException" -> KmsThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "KmsAccessDeniedException" -> KmsAccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidArn" -> InvalidArnDeserializer().deserialize(context, wrappedCall, payload)
        else -> SfnException(errorDetails.message)
    }
    // Metadata is set on whichever exception was chosen, using the unwrapped parsed details,
    // before it is thrown.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

/**
 * Fills the given builder in place and returns nothing; members absent from the JSON keep whatever
 * the builder already held.
 */
internal fun deserializeDescribeStateMachineOperationBody(builder: DescribeStateMachineResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CREATIONDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationDate"))
    val DEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("definition"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val ENCRYPTIONCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("encryptionConfiguration"))
    val LABEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("label"))
    val LOGGINGCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("loggingConfiguration"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val REVISIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("revisionId"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("roleArn"))
    val STATEMACHINEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("stateMachineArn"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val TRACINGCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("tracingConfiguration"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("type"))
    val VARIABLEREFERENCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("variableReferences"))
    val VARIABLEREFERENCES_C0_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List)

    // Registering each field here is what gives it the index that the loop below compares against
    // findNextFieldIndex.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATIONDATE_DESCRIPTOR)
        field(DEFINITION_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ENCRYPTIONCONFIGURATION_DESCRIPTOR)
        field(LABEL_DESCRIPTOR)
        field(LOGGINGCONFIGURATION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(REVISIONID_DESCRIPTOR)
        field(ROLEARN_DESCRIPTOR)
        field(STATEMACHINEARN_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TRACINGCONFIGURATION_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
        field(VARIABLEREFERENCES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys may arrive in any order; each pass handles one key, and the labelled break is
        // needed because a bare break inside when would not leave the loop.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The timestamp is read as epoch seconds, so a JSON number such as 1700000000.5
                // becomes an Instant with a half-second fraction.
                CREATIONDATE_DESCRIPTOR.index -> builder.creationDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DEFINITION_DESCRIPTOR.index -> builder.definition = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                ENCRYPTIONCONFIGURATION_DESCRIPTOR.index -> builder.encryptionConfiguration = deserializeEncryptionConfigurationDocument(deserializer)
                LABEL_DESCRIPTOR.index -> builder.label = deserializeString()
                LOGGINGCONFIGURATION_DESCRIPTOR.index -> builder.loggingConfiguration = deserializeLoggingConfigurationDocument(deserializer)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                REVISIONID_DESCRIPTOR.index -> builder.revisionId = deserializeString()
                ROLEARN_DESCRIPTOR.index -> builder.roleArn = deserializeString()
                STATEMACHINEARN_DESCRIPTOR.index -> builder.stateMachineArn = deserializeString()
                // The enum is read as its wire string and mapped through fromValue, the reverse of
                // the value property used when writing.
                STATUS_DESCRIPTOR.index -> builder.status = StateMachineStatus.fromValue(deserializeString())
                TRACINGCONFIGURATION_DESCRIPTOR.index -> builder.tracingConfiguration = deserializeTracingConfigurationDocument(deserializer)
                TYPE_DESCRIPTOR.index -> builder.type = StateMachineType.fromValue(deserializeString())
                // Builds a map of string to list of strings, for example {"a":["x","y"],"b":[]}
                // becomes a to [x, y] and b to an empty list.
                VARIABLEREFERENCES_DESCRIPTOR.index -> builder.variableReferences = deserializer.deserializeMap(VARIABLEREFERENCES_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, List<String>>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        // null map values are rejected rather than skipped
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'variableReferences'.")
                        }
                        // The inner col1 shadows the outer one; the list built inside the lambda
                        // is what the lambda returns and what gets stored.
                        val col1 = deserializer.deserializeList(VARIABLEREFERENCES_C0_DESCRIPTOR) {
                            val col1 = mutableListOf<String>()
                            while (hasNextElement()) {
                                // A null element inside a list is rejected the same way as a null
                                // map value, so one null anywhere fails the whole response.
                                if (!nextHasValue()) {
                                    throw DeserializationException("Invalid server response, missing required field from 'variableReferences'.")
                                }
                                val el1 = deserializeString()
                                col1.add(el1)
                            }
                            col1
                        }
                        // If the same key appears twice, the later list replaces the earlier one.
                        col0[k0] = col1
                    }

                    col0
                }
                // A null index means the object has no more keys; any other unmatched index is
                // skipped so unknown members do not fail parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
