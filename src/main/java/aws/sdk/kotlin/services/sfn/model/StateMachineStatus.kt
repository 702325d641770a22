/*
 * Turns state machine status strings into two singleton objects, Active and Deleting, or into an
 * SdkUnknown that keeps the raw string.
 */
package aws.sdk.kotlin.services.sfn.model

/**
 * The state a state machine is in.
 */
public sealed class StateMachineStatus {
    public abstract val value: String

    public object Active : StateMachineStatus() {
        override val value: String = "ACTIVE"
        override fun toString(): String = "Active"
    }

    public object Deleting : StateMachineStatus() {
        override val value: String = "DELETING"
        override fun toString(): String = "Deleting"
    }

    public data class SdkUnknown(override val value: String) : StateMachineStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Exact match only: "ACTIVE" gives Active, while "Active" gives SdkUnknown("Active"),
         * whose value is still "Active".
         */
        public fun fromValue(value: String): StateMachineStatus = when(value) {
            "ACTIVE" -> Active
            "DELETING" -> Deleting
            else -> SdkUnknown(value)
        }
    }
}
