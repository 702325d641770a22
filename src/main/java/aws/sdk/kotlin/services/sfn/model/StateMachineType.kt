/*
 * Turns state machine type strings into the Standard or Express singletons, or into an SdkUnknown
 * that keeps any other string so value can return it unchanged.
 */
package aws.sdk.kotlin.services.sfn.model

/**
 * The kind of state machine.
 */
public sealed class StateMachineType {
    public abstract val value: String

    public object Express : StateMachineType() {
        override val value: String = "EXPRESS"
        override fun toString(): String = "Express"
    }

    public object Standard : StateMachineType() {
        override val value: String = "STANDARD"
        override fun toString(): String = "Standard"
    }

    public data class SdkUnknown(override val value: String) : StateMachineType() {
        /**
         * As a data class, two SdkUnknown instances with the same string are equal, while the
         * named cases are single objects compared by identity.
         */
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): StateMachineType = when(value) {
            "STANDARD" -> Standard
            "EXPRESS" -> Express
            else -> SdkUnknown(value)
        }
    }
}
