/*
 * Maps the strings that choose how much data a describe call returns to two singletons. SdkUnknown
 * covers any other text.
 */
package aws.sdk.kotlin.services.sfn.model

/**
 * Which data a describe call returns.
 */
public sealed class IncludedData {
    public abstract val value: String

    public object AllData : IncludedData() {
        override val value: String = "ALL_DATA"
        override fun toString(): String = "AllData"
    }

    public object MetadataOnly : IncludedData() {
        override val value: String = "METADATA_ONLY"
        override fun toString(): String = "MetadataOnly"
    }

    public data class SdkUnknown(override val value: String) : IncludedData() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * "METADATA_ONLY" gives MetadataOnly. Lowercase or empty input falls to SdkUnknown rather
         * than throwing.
         */
        public fun fromValue(value: String): IncludedData = when(value) {
            "ALL_DATA" -> AllData
            "METADATA_ONLY" -> MetadataOnly
            else -> SdkUnknown(value)
        }
    }
}
