/*
 * Turns redrive status strings into three named singletons, or into SdkUnknown for any other text.
 * The value property gives back the exact wire string for every case.
 */
package aws.sdk.kotlin.services.sfn.model

/**
 * Whether an execution can be redriven.
 */
public sealed class ExecutionRedriveStatus {
    public abstract val value: String

    public object NotRedrivable : ExecutionRedriveStatus() {
        override val value: String = "NOT_REDRIVABLE"
        override fun toString(): String = "NotRedrivable"
    }

    public object Redrivable : ExecutionRedriveStatus() {
        override val value: String = "REDRIVABLE"
        override fun toString(): String = "Redrivable"
    }

    public object RedrivableByMapRun : ExecutionRedriveStatus() {
        override val value: String = "REDRIVABLE_BY_MAP_RUN"
        override fun toString(): String = "RedrivableByMapRun"
    }

    /**
     * As a data class, two SdkUnknown values holding the same string are equal. The named cases
     * are singletons and compare by identity.
     */
    public data class SdkUnknown(override val value: String) : ExecutionRedriveStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Order of the branches does not matter because the strings are distinct.
         * "REDRIVABLE_BY_MAP_RUN" gives RedrivableByMapRun, and "REDRIVABLE " with a trailing
         * space gives SdkUnknown("REDRIVABLE ").
         */
        public fun fromValue(value: String): ExecutionRedriveStatus = when(value) {
            "REDRIVABLE" -> Redrivable
            "NOT_REDRIVABLE" -> NotRedrivable
            "REDRIVABLE_BY_MAP_RUN" -> RedrivableByMapRun
            else -> SdkUnknown(value)
        }
    }
}
