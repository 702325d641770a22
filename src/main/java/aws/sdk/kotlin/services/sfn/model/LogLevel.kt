/*
 * Maps the wire strings for log levels to a closed set of singleton objects, with SdkUnknown
 * keeping any string it does not recognise. For every input string x, fromValue(x).value gives
 * back x.
 */
package aws.sdk.kotlin.services.sfn.model

/**
 * Which execution events are logged.
 */
public sealed class LogLevel {
    public abstract val value: String

    public object All : LogLevel() {
        override val value: String = "ALL"
        /**
         * toString returns the readable name "All", which differs from the wire form held in
         * value.
         */
        override fun toString(): String = "All"
    }

    public object Error : LogLevel() {
        override val value: String = "ERROR"
        override fun toString(): String = "Error"
    }

    public object Fatal : LogLevel() {
        override val value: String = "FATAL"
        override fun toString(): String = "Fatal"
    }

    public object Off : LogLevel() {
        override val value: String = "OFF"
        override fun toString(): String = "Off"
    }

    public data class SdkUnknown(override val value: String) : LogLevel() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive: "all" does not match "ALL" and becomes
         * SdkUnknown("all").
         */
        public fun fromValue(value: String): LogLevel = when(value) {
            "ALL" -> All
            "ERROR" -> Error
            "FATAL" -> Fatal
            "OFF" -> Off
            else -> SdkUnknown(value)
        }
    }
}
