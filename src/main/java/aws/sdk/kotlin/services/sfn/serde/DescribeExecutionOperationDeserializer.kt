/*
 * Turns the HTTP response of the DescribeExecution call into either a DescribeExecutionResponse or
 * a thrown SfnException. The deserializer class checks the status first. On failure it hands off
 * to throwDescribeExecutionError, which reads the error code and message with the REST JSON error
 * parser and picks a matching exception deserializer. On success the JSON body, if there is one,
 * is read field by field into a response builder by deserializeDescribeExecutionOperationBody. The
 * builder's correction then runs and the response is built. Descriptors are rebuilt for each body,
 * so no parsing state is kept between calls.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.DescribeExecutionResponse
import aws.sdk.kotlin.services.sfn.model.ExecutionRedriveStatus
import aws.sdk.kotlin.services.sfn.model.ExecutionStatus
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
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Holds no fields, so one instance can serve any number of calls; as the NonStreaming variant it
 * receives the whole body already read as a byte array, or null.
 */
class DescribeExecutionOperationDeserializer : HttpDeserializer.NonStreaming<DescribeExecutionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeExecutionResponse {
        val response = call.response
        // The error function always throws, so only a success status reaches the body parser.
        if (!response.status.isSuccess()) throwDescribeExecutionError(context, call, payload)
        val builder = DescribeExecutionResponse.Builder()
        // A null payload skips parsing entirely, leaving every field of the builder unset before
        // correction.
        if (payload != null) {
            deserializeDescribeExecutionOperationBody(builder, payload)
        }
        // Runs after the body is read and before build, so it sees exactly the fields the payload
        // supplied.
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Returns Nothing: every path ends in a throw, either for an unparseable error body or with the
 * exception mapped from the error code.
 */
internal fun throwDescribeExecutionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is put back onto a copied call so the per-code deserializers and the error
    // metadata below read the same body bytes as the code lookup.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val baseErr = SfnException("Failed to parse response as 'awsJson1_0' error", ex)
        baseErr.setAseErrorMetadata(wrappedCall.response, null)
        throw baseErr
    }

    // Codes are matched as exact strings, so a code of InvalidArn picks InvalidArnDeserializer,
    // while any code not listed falls to a plain SfnException carrying only the parsed message.
    val e: SfnException = when (errorDetails.code) {
        "KmsInvalidStateException" -> KmsInvalidStateExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "KmsThrottlingException" -> KmsThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "KmsAccessDeniedException" -> KmsAccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidArn" -> InvalidArnDeserializer().deserialize(context, wrappedCall, payload)
        "ExecutionDoesNotExist" -> ExecutionDoesNotExistDeserializer().deserialize(context, wrappedCall, payload)
        else -> SfnException(errorDetails.message)
    }
    // Metadata from the wrapped response and the parsed details is attached to whichever exception
    // was chosen, specific or generic, before it is thrown.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

/**
 * Fills the builder in place from one JSON object; keys absent from the payload leave their
 * builder fields untouched.
 */
internal fun deserializeDescribeExecutionOperationBody(builder: DescribeExecutionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CAUSE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("cause"))
    val ERROR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("error"))
    val EXECUTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("executionArn"))
    val INPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("input"))
    val INPUTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("inputDetails"))
    val MAPRUNARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("mapRunArn"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OUTPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("output"))
    val OUTPUTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("outputDetails"))
    val REDRIVECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("redriveCount"))
    val REDRIVEDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("redriveDate"))
    val REDRIVESTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("redriveStatus"))
    val REDRIVESTATUSREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("redriveStatusReason"))
    val STARTDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("startDate"))
    val STATEMACHINEALIASARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("stateMachineAliasArn"))
    val STATEMACHINEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("stateMachineArn"))
    val STATEMACHINEVERSIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("stateMachineVersionArn"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val STOPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("stopDate"))
    val TRACEHEADER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("traceHeader"))
    
    // Registering each descriptor here gives it the index that the when branches below compare
    // against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CAUSE_DESCRIPTOR)
        field(ERROR_DESCRIPTOR)
        field(EXECUTIONARN_DESCRIPTOR)
        field(INPUT_DESCRIPTOR)
        field(INPUTDETAILS_DESCRIPTOR)
        field(MAPRUNARN_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OUTPUT_DESCRIPTOR)
        field(OUTPUTDETAILS_DESCRIPTOR)
        field(REDRIVECOUNT_DESCRIPTOR)
        field(REDRIVEDATE_DESCRIPTOR)
        field(REDRIVESTATUS_DESCRIPTOR)
        field(REDRIVESTATUSREASON_DESCRIPTOR)
        field(STARTDATE_DESCRIPTOR)
        field(STATEMACHINEALIASARN_DESCRIPTOR)
        field(STATEMACHINEARN_DESCRIPTOR)
        field(STATEMACHINEVERSIONARN_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STOPDATE_DESCRIPTOR)
        field(TRACEHEADER_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex yields a descriptor index for a known key, null once the object ends,
        // and any other value for an unlisted key, whose value is skipped so unknown fields do not
        // stop parsing.
        loop@while(true) {
            when(findNextFieldIndex()) {
                CAUSE_DESCRIPTOR.index -> builder.cause = deserializeString()
                ERROR_DESCRIPTOR.index -> builder.error = deserializeString()
                EXECUTIONARN_DESCRIPTOR.index -> builder.executionArn = deserializeString()
                INPUT_DESCRIPTOR.index -> builder.input = deserializeString()
                // Both details fields go through the same nested-struct reader, which consumes the
                // inner object from the shared deserializer.
                INPUTDETAILS_DESCRIPTOR.index -> builder.inputDetails = deserializeCloudWatchEventsExecutionDataDetailsDocument(deserializer)
                MAPRUNARN_DESCRIPTOR.index -> builder.mapRunArn = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                OUTPUT_DESCRIPTOR.index -> builder.output = deserializeString()
                OUTPUTDETAILS_DESCRIPTOR.index -> builder.outputDetails = deserializeCloudWatchEventsExecutionDataDetailsDocument(deserializer)
                REDRIVECOUNT_DESCRIPTOR.index -> builder.redriveCount = deserializeInt()
                // All three timestamps arrive as epoch seconds; a value of 1.5, for example,
                // becomes an Instant one and a half seconds after the epoch.
                REDRIVEDATE_DESCRIPTOR.index -> builder.redriveDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // Both enum fields are read as plain strings and then mapped through fromValue.
                REDRIVESTATUS_DESCRIPTOR.index -> builder.redriveStatus = ExecutionRedriveStatus.fromValue(deserializeString())
                REDRIVESTATUSREASON_DESCRIPTOR.index -> builder.redriveStatusReason = deserializeString()
                STARTDATE_DESCRIPTOR.index -> builder.startDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                STATEMACHINEALIASARN_DESCRIPTOR.index -> builder.stateMachineAliasArn = deserializeString()
                STATEMACHINEARN_DESCRIPTOR.index -> builder.stateMachineArn = deserializeString()
                STATEMACHINEVERSIONARN_DESCRIPTOR.index -> builder.stateMachineVersionArn = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = ExecutionStatus.fromValue(deserializeString())
                STOPDATE_DESCRIPTOR.index -> builder.stopDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                TRACEHEADER_DESCRIPTOR.index -> builder.traceHeader = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
