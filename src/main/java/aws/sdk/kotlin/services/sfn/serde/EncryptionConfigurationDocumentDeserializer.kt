/*
 * Reads one JSON object from a deserializer the caller already positioned and returns an
 * EncryptionConfiguration built from its three known keys. Descriptors name each key and its kind,
 * and the struct loop matches each key it finds by index. correctErrors and build run only after
 * the loop ends.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.EncryptionConfiguration
import aws.sdk.kotlin.services.sfn.model.EncryptionType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeEncryptionConfigurationDocument(deserializer: Deserializer): EncryptionConfiguration {
    val builder = EncryptionConfiguration.Builder()
    val KMSDATAKEYREUSEPERIODSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("kmsDataKeyReusePeriodSeconds"))
    val KMSKEYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("kmsKeyId"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("type"))
    // findNextFieldIndex reports keys by the descriptors registered here, so a key handled in the
    // when below must also be listed in this block.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KMSDATAKEYREUSEPERIODSECONDS_DESCRIPTOR)
        field(KMSKEYID_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                KMSDATAKEYREUSEPERIODSECONDS_DESCRIPTOR.index -> builder.kmsDataKeyReusePeriodSeconds = deserializeInt()
                KMSKEYID_DESCRIPTOR.index -> builder.kmsKeyId = deserializeString()
                TYPE_DESCRIPTOR.index -> builder.type = EncryptionType.fromValue(deserializeString())
                // A null index means the object has no more keys. Keys not described above are
                // skipped, so extra keys in the payload do not fail the parse.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
