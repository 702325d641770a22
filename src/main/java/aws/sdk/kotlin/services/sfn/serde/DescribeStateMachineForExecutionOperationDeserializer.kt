/*
 * Turns the HTTP response of the DescribeStateMachineForExecution call into a
 * DescribeStateMachineForExecutionResponse, or throws. deserialize checks the status first. A
 * failure status goes to throwDescribeStateMachineForExecutionError, which reads the error code
 * from the headers and body and picks the exception to throw. A success status goes to
 * deserializeDescribeStateMachineForExecutionOperationBody, which fills a shared builder field by
 * field from the JSON body. The builder is built only after parsing and correctErrors have run.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.DescribeStateMachineForExecutionResponse
import aws.sdk.kotlin.services.sfn.model.SfnException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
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

class DescribeStateMachineForExecutionOperationDeserializer : HttpDeserializer.NonStreaming<DescribeStateMachineForExecutionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeStateMachineForExecutionResponse {
        val response = call.response
        // The error function always throws, so only a success status reaches the body parser.
        if (!response.status.isSuccess()) throwDescribeStateMachineForExecutionError(context, call, payload)
        val builder = DescribeStateMachineForExecutionResponse.Builder()
        // A null payload skips body parsing, so no field of the builder is set from the body.
        if (payload != null) {
            deserializeDescribeStateMachineForExecutionOperationBody(builder, payload)
        }
        // This runs after parsing, so it sees every field the body filled, and before build.
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * The return type is Nothing because both paths end in a throw: a parse failure throws from the
 * catch block, and otherwise the chosen exception is thrown at the end.
 */
internal fun throwDescribeStateMachineForExecutionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload bytes are attached to a copy of the call, so the per-code deserializers and the
    // metadata step below read the same body bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = SfnException("Failed to parse response as 'awsJson1_0' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // The error code picks the exception type, e.g. "InvalidArn" goes to InvalidArnDeserializer.
    // Any code not listed, including an absent one, becomes a plain SfnException carrying the
    // parsed message.
    val ex = when (errorDetails.code) {
        "KmsInvalidStateException" -> KmsInvalidStateExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "KmsThrottlingException" -> KmsThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "KmsAccessDeniedException" -> KmsAccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidArn" -> InvalidArnDeserializer().deserialize(context, wrappedCall, payload)
        "ExecutionDoesNotExist" -> ExecutionDoesNotExistDeserializer().deserialize(context, wrappedCall, payload)
        else -> SfnException(errorDetails.message)
    }

    // Metadata is attached after the branch is chosen, so every branch gets it, including the
    // fallback.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Reads one JSON object and writes each recognised key into the builder. Keys may come in any
 * order, and a key that is absent leaves its builder field untouched.
 */
internal fun deserializeDescribeStateMachineForExecutionOperationBody(builder: DescribeStateMachineForExecutionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("definition"))
    val ENCRYPTIONCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("encryptionConfiguration"))
    val LABEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("label"))
    val LOGGINGCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("loggingConfiguration"))
    val MAPRUNARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("mapRunArn"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val REVISIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("revisionId"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("roleArn"))
    val STATEMACHINEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("stateMachineArn"))
    val TRACINGCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("tracingConfiguration"))
    val UPDATEDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updateDate"))
    val VARIABLEREFERENCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("variableReferences"))
    // This is the descriptor for the list values nested inside the variableReferences map. It is
    // not registered in OBJ_DESCRIPTOR because it is not a top-level key.
    val VARIABLEREFERENCES_C0_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List)
    // Only the fields registered here can be matched by findNextFieldIndex, and their indices are
    // what the when branches below compare against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEFINITION_DESCRIPTOR)
        field(ENCRYPTIONCONFIGURATION_DESCRIPTOR)
        field(LABEL_DESCRIPTOR)
        field(LOGGINGCONFIGURATION_DESCRIPTOR)
        field(MAPRUNARN_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(REVISIONID_DESCRIPTOR)
        field(ROLEARN_DESCRIPTOR)
        field(STATEMACHINEARN_DESCRIPTOR)
        field(TRACINGCONFIGURATION_DESCRIPTOR)
        field(UPDATEDATE_DESCRIPTOR)
        field(VARIABLEREFERENCES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop keeps reading keys until findNextFieldIndex returns null at the end of the
        // object.
        loop@while (true) {
            when (findNextFieldIndex()) {
                DEFINITION_DESCRIPTOR.index -> builder.definition = deserializeString()
                // Nested structs are handed to helper functions with the same deserializer, so
                // each one continues reading from the current position in the stream.
                ENCRYPTIONCONFIGURATION_DESCRIPTOR.index -> builder.encryptionConfiguration = deserializeEncryptionConfigurationDocument(deserializer)
                LABEL_DESCRIPTOR.index -> builder.label = deserializeString()
                LOGGINGCONFIGURATION_DESCRIPTOR.index -> builder.loggingConfiguration = deserializeLoggingConfigurationDocument(deserializer)
                MAPRUNARN_DESCRIPTOR.index -> builder.mapRunArn = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                REVISIONID_DESCRIPTOR.index -> builder.revisionId = deserializeString()
                ROLEARN_DESCRIPTOR.index -> builder.roleArn = deserializeString()
                STATEMACHINEARN_DESCRIPTOR.index -> builder.stateMachineArn = deserializeString()
                TRACINGCONFIGURATION_DESCRIPTOR.index -> builder.tracingConfiguration = deserializeTracingConfigurationDocument(deserializer)
                // updateDate is read as epoch seconds, so a value of 60 becomes an instant one
                // minute after the Unix epoch.
                UPDATEDATE_DESCRIPTOR.index -> builder.updateDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                VARIABLEREFERENCES_DESCRIPTOR.index -> builder.variableReferences =
                    deserializer.deserializeMap(VARIABLEREFERENCES_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, List<String>>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // A key whose value is null makes the whole response fail instead of
                            // storing a null list.
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'variableReferences'.")
                            }
                            val v0 = deserializer.deserializeList(VARIABLEREFERENCES_C0_DESCRIPTOR) {
                                val col1 = mutableListOf<String>()
                                while (hasNextElement()) {
                                    // A null element inside a list also aborts deserialization of
                                    // the whole response.
                                    if (!nextHasValue()) {
                                        throw DeserializationException("Invalid server response, missing required field from 'variableReferences'.")
                                    }
                                    val el1 = deserializeString()
                                    col1.add(el1)
                                }
                                col1
                            }
                            // If a key appears twice, the later list replaces the earlier one.
                            map0[k0] = v0
                        }
                        map0
                    }
                // no more fields in the struct
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
