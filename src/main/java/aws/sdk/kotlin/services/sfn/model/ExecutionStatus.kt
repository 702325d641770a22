/*
 * Models an execution's state as a sealed class. There are six named singleton cases, each holding
 * its wire string in value, plus SdkUnknown for strings not in that set. fromValue is the only
 * conversion from text, and value is the only route back to text. toString returns Kotlin-style
 * names, so it is not meant for serialising.
 */
package aws.sdk.kotlin.services.sfn.model

/**
 * The state an execution is in.
 */
public sealed class ExecutionStatus {
    /**
     * Every subclass must supply the exact wire string here. SdkUnknown supplies it through its
     * constructor.
     */
    public abstract val value: String

    public object Aborted : ExecutionStatus() {
        override val value: String = "ABORTED"
        override fun toString(): String = "Aborted"
    }

    public object Failed : ExecutionStatus() {
        override val value: String = "FAILED"
        override fun toString(): String = "Failed"
    }

    public object PendingRedrive : ExecutionStatus() {
        override val value: String = "PENDING_REDRIVE"
        override fun toString(): String = "PendingRedrive"
    }

    public object Running : ExecutionStatus() {
        override val value: String = "RUNNING"
        override fun toString(): String = "Running"
    }

    public object Succeeded : ExecutionStatus() {
        override val value: String = "SUCCEEDED"
        override fun toString(): String = "Succeeded"
    }

    public object TimedOut : ExecutionStatus() {
        override val value: String = "TIMED_OUT"
        override fun toString(): String = "TimedOut"
    }

    /**
     * Holds an unrecognised status string unchanged, so code that compares value still sees the
     * original text.
     */
    public data class SdkUnknown(override val value: String) : ExecutionStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * For example, "TIMED_OUT" returns the TimedOut object, whose value is "TIMED_OUT".
         * "Timed_Out" does not match any branch and yields SdkUnknown("Timed_Out").
         */
        public fun fromValue(value: String): ExecutionStatus = when(value) {
            "RUNNING" -> Running
            "SUCCEEDED" -> Succeeded
            "FAILED" -> Failed
            "TIMED_OUT" -> TimedOut
            "ABORTED" -> Aborted
            "PENDING_REDRIVE" -> PendingRedrive
            else -> SdkUnknown(value)
        }
    }
}
