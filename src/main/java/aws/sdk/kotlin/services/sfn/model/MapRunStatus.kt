/*
 * Models a Map Run's status as a closed set of singleton objects, each holding its wire string in
 * value, plus SdkUnknown for any other string. fromValue maps a wire string to its object, and
 * values() lists the known statuses.
 */
package aws.sdk.kotlin.services.sfn.model

public sealed class MapRunStatus {
    public abstract val value: String

    public object Aborted : MapRunStatus() {
        override val value: String = "ABORTED"
        override fun toString(): String = "Aborted"
    }

    public object Failed : MapRunStatus() {
        override val value: String = "FAILED"
        override fun toString(): String = "Failed"
    }

    public object Running : MapRunStatus() {
        override val value: String = "RUNNING"
        override fun toString(): String = "Running"
    }

    public object Succeeded : MapRunStatus() {
        override val value: String = "SUCCEEDED"
        override fun toString(): String = "Succeeded"
    }

    /**
     * As a data class, two SdkUnknown instances with the same value are equal.
     */
    public data class SdkUnknown(override val value: String) : MapRunStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, so "running" gives SdkUnknown("running"), not
         * Running.
         */
        public fun fromValue(value: String): MapRunStatus = when(value) {
            "RUNNING" -> Running
            "SUCCEEDED" -> Succeeded
            "ABORTED" -> Aborted
            "FAILED" -> Failed
            else -> SdkUnknown(value)
        }

        public fun values(): List<MapRunStatus> = values

        /**
         * Holds only the four named objects, never SdkUnknown, and is built on the first values()
         * call.
         */
        private val values: List<MapRunStatus> by lazy {
            listOf(
                Aborted,
                Failed,
                Running,
                Succeeded
            )
        }
    }
}
