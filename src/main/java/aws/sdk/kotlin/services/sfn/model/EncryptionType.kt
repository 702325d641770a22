/*
 * Converts the encryption type strings used on the wire to named singletons and back through
 * value. SdkUnknown keeps any other string as it is, so that string survives a round trip.
 */
package aws.sdk.kotlin.services.sfn.model

/**
 * The kind of key that encrypts the data.
 */
public sealed class EncryptionType {
    public abstract val value: String

    public object AwsOwnedKey : EncryptionType() {
        override val value: String = "AWS_OWNED_KEY"
        /**
         * toString gives the Kotlin name, while value holds the wire string.
         */
        override fun toString(): String = "AwsOwnedKey"
    }

    public object CustomerManagedKmsKey : EncryptionType() {
        override val value: String = "CUSTOMER_MANAGED_KMS_KEY"
        override fun toString(): String = "CustomerManagedKmsKey"
    }

    public data class SdkUnknown(override val value: String) : EncryptionType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive. "AWS_OWNED_KEY" returns AwsOwnedKey, but
         * "aws_owned_key" or "" returns SdkUnknown holding that same text.
         */
        public fun fromValue(value: String): EncryptionType = when(value) {
            "AWS_OWNED_KEY" -> AwsOwnedKey
            "CUSTOMER_MANAGED_KMS_KEY" -> CustomerManagedKmsKey
            else -> SdkUnknown(value)
        }
    }
}
