/*
 * Maps the three outcome strings of a synchronous run to singleton objects and keeps any other
 * string in SdkUnknown, so calling fromValue and then reading value returns the input unchanged.
 */
package aws.sdk.kotlin.services.sfn.model

/**
 * The outcome of a synchronous execution.
 */
public sealed class SyncExecutionStatus {
    public abstract val value: String

    public object Failed : SyncExecutionStatus() {
        override val value: String = "FAILED"
        override fun toString(): String = "Failed"
    }

    public object Succeeded : SyncExecutionStatus() {
        override val value: String = "SUCCEEDED"
        override fun toString(): String = "Succeeded"
    }

    public object TimedOut : SyncExecutionStatus() {
        override val value: String = "TIMED_OUT"
        /**
         * The readable name drops the underscore of the wire value "TIMED_OUT"; toString does not
         * give the wire form, but value does.
         */
        override fun toString(): String = "TimedOut"
    }

    public data class SdkUnknown(override val value: String) : SyncExecutionStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): SyncExecutionStatus = when(value) {
            "SUCCEEDED" -> Succeeded
            "FAILED" -> Failed
            "TIMED_OUT" -> TimedOut
            else -> SdkUnknown(value)
        }
    }
}
