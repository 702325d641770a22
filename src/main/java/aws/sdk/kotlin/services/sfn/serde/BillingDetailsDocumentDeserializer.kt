/*
 * Decodes a JSON object into BillingDetails, reading two 64-bit integer fields and ignoring any
 * other key. Values are parsed as Long and assigned straight to the builder. correctErrors runs
 * once the whole object has been read, before build.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.BillingDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeBillingDetailsDocument(deserializer: Deserializer): BillingDetails {
    val builder = BillingDetails.Builder()
    val BILLEDDURATIONINMILLISECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("billedDurationInMilliseconds"))
    // The JSON key ends in "MB" while the builder property ends in "Mb". Matching uses the serial
    // name, so the key's case must stay as written; for example, {"billedMemoryUsedInMB":64} sets
    // billedMemoryUsedInMb to 64.
    val BILLEDMEMORYUSEDINMB_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("billedMemoryUsedInMB"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BILLEDDURATIONINMILLISECONDS_DESCRIPTOR)
        field(BILLEDMEMORYUSEDINMB_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                BILLEDDURATIONINMILLISECONDS_DESCRIPTOR.index -> builder.billedDurationInMilliseconds = deserializeLong()
                BILLEDMEMORYUSEDINMB_DESCRIPTOR.index -> builder.billedMemoryUsedInMb = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
