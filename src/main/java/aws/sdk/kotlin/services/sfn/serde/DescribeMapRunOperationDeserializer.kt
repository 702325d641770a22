/*
 * Turns the HTTP response of a DescribeMapRun call into a DescribeMapRunResponse, or throws when
 * the status is not a success. The class checks the status first and hands failures to
 * throwDescribeMapRunError. On success it fills a response builder from the JSON body, then calls
 * correctErrors and builds. The error path parses the error code and message from the headers and
 * payload, maps two known codes to specific exception deserializers, and attaches error metadata
 * before throwing. The body reader builds its field descriptors on each call and walks the JSON
 * object once, routing each key by descriptor index.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.DescribeMapRunResponse
import aws.sdk.kotlin.services.sfn.model.MapRunStatus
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

class DescribeMapRunOperationDeserializer : HttpDeserializer.NonStreaming<DescribeMapRunResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeMapRunResponse {
        val response = call.response
        // throwDescribeMapRunError returns Nothing, so a non-success status never reaches the
        // builder below.
        if (!response.status.isSuccess()) throwDescribeMapRunError(context, call, payload)

        val builder = DescribeMapRunResponse.Builder()

        // A null payload leaves every field unset, but correctErrors and build still run on the
        // empty builder.
        if(payload != null) {
            deserializeDescribeMapRunOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

private fun throwDescribeMapRunError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload comes in separately from the call, so it is wrapped back into a copied response.
    // The per-code deserializers and the metadata setter receive this copy.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error body itself cannot be parsed, a generic SfnException wrapping the parse failure
    // is thrown instead. It carries metadata from the response and no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch(ex: Exception) {
        throw SfnException("Failed to parse response as 'awsJson1_0' error", ex).apply { 
            setAseErrorMetadata(wrappedCall.response, errorDetails = null) 
        }
    }

    // Only "InvalidArn" and "ResourceNotFound" get dedicated exception types. Any other code,
    // including a null one, falls back to a generic SfnException with the parsed message.
    val ex = when(errorDetails.code) {
        "InvalidArn" -> InvalidArnDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFound" -> ResourceNotFoundDeserializer().deserialize(context, wrappedCall, payload)
        else -> SfnException(errorDetails.message)
    }

    // This runs after the when, so the exception from every branch gets the same response and
    // error metadata.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

private fun deserializeDescribeMapRunOperationBody(builder: DescribeMapRunResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // These descriptors are rebuilt on each call. The when below matches keys by the indexes the
    // descriptors receive once they are registered in OBJ_DESCRIPTOR.
    val EXECUTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("executionArn"))
    val EXECUTIONCOUNTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("executionCounts"))
    val ITEMCOUNTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("itemCounts"))
    val MAPRUNARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("mapRunArn"))
    val MAXCONCURRENCY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxConcurrency"))
    val REDRIVECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("redriveCount"))
    val REDRIVEDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("redriveDate"))
    val STARTDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("startDate"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val STOPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("stopDate"))
    val TOLERATEDFAILURECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("toleratedFailureCount"))
    val TOLERATEDFAILUREPERCENTAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Float, JsonSerialName("toleratedFailurePercentage"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXECUTIONARN_DESCRIPTOR)
        field(EXECUTIONCOUNTS_DESCRIPTOR)
        field(ITEMCOUNTS_DESCRIPTOR)
        field(MAPRUNARN_DESCRIPTOR)
        field(MAXCONCURRENCY_DESCRIPTOR)
        field(REDRIVECOUNT_DESCRIPTOR)
        field(REDRIVEDATE_DESCRIPTOR)
        field(STARTDATE_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STOPDATE_DESCRIPTOR)
        field(TOLERATEDFAILURECOUNT_DESCRIPTOR)
        field(TOLERATEDFAILUREPERCENTAGE_DESCRIPTOR)
    }
    // findNextFieldIndex yields the index of the next known key, or null when the object ends.
    // Keys it does not recognise go to the else branch and are skipped, so the loop still reaches
    // the end of the object.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                EXECUTIONARN_DESCRIPTOR.index -> builder.executionArn = deserializeString()
                // Nested objects are read by separate document functions on the same deserializer,
                // not by the struct scope's own readers.
                EXECUTIONCOUNTS_DESCRIPTOR.index -> builder.executionCounts = deserializer.deserializeMapRunExecutionCountsDocument()
                ITEMCOUNTS_DESCRIPTOR.index -> builder.itemCounts = deserializer.deserializeMapRunItemCountsDocument()
                MAPRUNARN_DESCRIPTOR.index -> builder.mapRunArn = deserializeString()
                MAXCONCURRENCY_DESCRIPTOR.index -> builder.maxConcurrency = deserializeInt()
                REDRIVECOUNT_DESCRIPTOR.index -> builder.redriveCount = deserializeInt()
                // Timestamps are read as epoch seconds. For example, a JSON value of 1.5 is one
                // and a half seconds after the epoch.
                REDRIVEDATE_DESCRIPTOR.index -> builder.redriveDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                STARTDATE_DESCRIPTOR.index -> builder.startDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // Status arrives as a plain string and is converted through
                // MapRunStatus.fromValue.
                STATUS_DESCRIPTOR.index -> builder.status = MapRunStatus.fromValue(deserializeString())
                STOPDATE_DESCRIPTOR.index -> builder.stopDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // toleratedFailureCount is read as a Long, while maxConcurrency and redriveCount
                // are read as Ints, matching each descriptor's SerialKind.
                TOLERATEDFAILURECOUNT_DESCRIPTOR.index -> builder.toleratedFailureCount = deserializeLong()
                TOLERATEDFAILUREPERCENTAGE_DESCRIPTOR.index -> builder.toleratedFailurePercentage = deserializeFloat()
                // No fields remain, so the loop ends and deserializeStruct closes the object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
