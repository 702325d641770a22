/*
 * Turns the HTTP response of a synchronous state machine execution start into a
 * StartSyncExecutionResponse, or throws an exception that describes the failure.
 * StartSyncExecutionOperationDeserializer.deserialize checks the status first. A non-success
 * status goes to throwStartSyncExecutionError, which reads the error code from the headers and
 * payload, picks a matching exception deserializer and attaches the error metadata before
 * throwing. A success status goes to deserializeStartSyncExecutionOperationBody, which walks the
 * JSON object and fills a response builder one field at a time, and the builder is then finished
 * and built.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.SfnException
import aws.sdk.kotlin.services.sfn.model.StartSyncExecutionResponse
import aws.sdk.kotlin.services.sfn.model.SyncExecutionStatus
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
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

class StartSyncExecutionOperationDeserializer : HttpDeserializer.NonStreaming<StartSyncExecutionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StartSyncExecutionResponse {
        val response = call.response
        // The error function always throws, so only a success status reaches the body parser.
        if (!response.status.isSuccess()) throwStartSyncExecutionError(context, call, payload)
        val builder = StartSyncExecutionResponse.Builder()
        // A null payload skips body parsing, so the builder reaches correctErrors and build
        // holding only what it starts with.
        if (payload != null) {
            deserializeStartSyncExecutionOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwStartSyncExecutionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload bytes have already been read, so the response is rebuilt around them and the
    // call is copied with it, which lets each exception deserializer below read the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (err: Exception) {
        val ex = SfnException("Failed to parse response as 'awsJson1_0' error", err)
        setAseErrorMetadata(ex, wrappedCall.response, null)
        throw ex
    }

    // The parsed error code picks the exception deserializer, so code "InvalidArn" produces the
    // result of InvalidArnDeserializer. Any code not listed, including one the service adds later,
    // falls back to a plain SfnException that carries only the parsed message.
    val ex = when (errorDetails.code) {
        "StateMachineDoesNotExist" -> StateMachineDoesNotExistDeserializer().deserialize(context, wrappedCall, payload)
        "KmsInvalidStateException" -> KmsInvalidStateExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "KmsThrottlingException" -> KmsThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "KmsAccessDeniedException" -> KmsAccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "StateMachineDeleting" -> StateMachineDeletingDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidArn" -> InvalidArnDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidName" -> InvalidNameDeserializer().deserialize(context, wrappedCall, payload)
        "StateMachineTypeNotSupported" -> StateMachineTypeNotSupportedDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidExecutionInput" -> InvalidExecutionInputDeserializer().deserialize(context, wrappedCall, payload)
        else -> SfnException(errorDetails.message)
    }

    // Metadata is attached after the branch is chosen, so the fallback exception carries the
    // response and the parsed error details just as the specific ones do.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Descriptors are built on each call, and each field's index in OBJ_DESCRIPTOR is what
 * findNextFieldIndex returns when it meets that field's JSON key, so the when branches below match
 * keys through these indices.
 */
internal fun deserializeStartSyncExecutionOperationBody(builder: StartSyncExecutionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val BILLINGDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("billingDetails"))
    val CAUSE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("cause"))
    val ERROR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("error"))
    val EXECUTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("executionArn"))
    val INPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("input"))
    val INPUTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("inputDetails"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OUTPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("output"))
    val OUTPUTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("outputDetails"))
    val STARTDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("startDate"))
    val STATEMACHINEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("stateMachineArn"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val STOPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("stopDate"))
    val TRACEHEADER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("traceHeader"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BILLINGDETAILS_DESCRIPTOR)
        field(CAUSE_DESCRIPTOR)
        field(ERROR_DESCRIPTOR)
        field(EXECUTIONARN_DESCRIPTOR)
        field(INPUT_DESCRIPTOR)
        field(INPUTDETAILS_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OUTPUT_DESCRIPTOR)
        field(OUTPUTDETAILS_DESCRIPTOR)
        field(STARTDATE_DESCRIPTOR)
        field(STATEMACHINEARN_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STOPDATE_DESCRIPTOR)
        field(TRACEHEADER_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads one key per pass until the object ends. An unknown key has its value skipped
        // rather than failing the whole parse, and a key that appears twice is simply assigned
        // again, so the last value wins.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Nested objects are passed to helper functions that read from the same
                // deserializer, so they consume the whole nested value before the loop looks for
                // the next key.
                BILLINGDETAILS_DESCRIPTOR.index -> builder.billingDetails = deserializeBillingDetailsDocument(deserializer)
                CAUSE_DESCRIPTOR.index -> builder.cause = deserializeString()
                ERROR_DESCRIPTOR.index -> builder.error = deserializeString()
                EXECUTIONARN_DESCRIPTOR.index -> builder.executionArn = deserializeString()
                INPUT_DESCRIPTOR.index -> builder.input = deserializeString()
                INPUTDETAILS_DESCRIPTOR.index -> builder.inputDetails = deserializeCloudWatchEventsExecutionDataDetailsDocument(deserializer)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                OUTPUT_DESCRIPTOR.index -> builder.output = deserializeString()
                OUTPUTDETAILS_DESCRIPTOR.index -> builder.outputDetails = deserializeCloudWatchEventsExecutionDataDetailsDocument(deserializer)
                // Timestamps arrive as epoch seconds, so a value of 1700000000.5 becomes an
                // instant half a second after that whole second.
                STARTDATE_DESCRIPTOR.index -> builder.startDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                STATEMACHINEARN_DESCRIPTOR.index -> builder.stateMachineArn = deserializeString()
                // Status is read as a plain string and only then converted to the enum through
                // fromValue.
                STATUS_DESCRIPTOR.index -> builder.status = SyncExecutionStatus.fromValue(deserializeString())
                STOPDATE_DESCRIPTOR.index -> builder.stopDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                TRACEHEADER_DESCRIPTOR.index -> builder.traceHeader = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
