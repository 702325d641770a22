// Stand-in for the runtime package aws.smithy.kotlin.runtime.time, written from this project's calls.
package aws.smithy.kotlin.runtime.time

/**
 * A point in time, held by java.time.Instant.
 */
public class Instant private constructor(private val value: java.time.Instant) {
    override fun equals(other: Any?): Boolean = other is Instant && value == other.value

    override fun hashCode(): Int = value.hashCode()

    // ISO 8601, for example 1970-01-01T00:01:30.250Z.
    override fun toString(): String = value.toString()

    public companion object {
        public fun fromEpochSeconds(seconds: Long, ns: Int = 0): Instant =
            Instant(java.time.Instant.ofEpochSecond(seconds, ns.toLong()))
    }
}

public enum class TimestampFormat {
    /** A JSON number of seconds since the epoch, possibly fractional. */
    EPOCH_SECONDS,
}
