/*
 * Holds the optional cause and error strings that describe a failed execution. It is created by
 * running a DSL block on a Builder, from empty via invoke or from an existing instance via copy,
 * then calling build, which reads both fields into read-only properties. toString hides both
 * values, while equals and hashCode still use them.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Contains details about an execution failure event.
 */
public class ExecutionFailedEventDetails private constructor(builder: Builder) {
    /**
     * The cause of the failure.
     */
    public val cause: kotlin.String? = builder.cause
    /**
     * The error code of the failure.
     */
    public val error: kotlin.String? = builder.error

    override fun toString(): String = buildString {
        append("ExecutionFailedEventDetails(")
        // Both values are replaced by a fixed marker, so printing or logging an instance never
        // shows the cause or error text.
        append("cause=*** Sensitive Data Redacted ***,")
        append("error=*** Sensitive Data Redacted ***")
        append(")")
    }

    override fun hashCode(): Int {
        var result = cause?.hashCode() ?: 0
        // Combines the two hashes with a multiplier of 31; for example, a null cause and an error
        // hashing to h gives 31 * 0 + h = h.
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ExecutionFailedEventDetails

        if (cause != other.cause) return false
        if (error != other.error) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ExecutionFailedEventDetails {
        val builder = Builder(this)
        builder.block()
        return builder.build()
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ExecutionFailedEventDetails {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        /**
         * The cause of the failure.
         */
        public var cause: kotlin.String? = null
        /**
         * The error code of the failure.
         */
        public var error: kotlin.String? = null

        @PublishedApi
        internal constructor(x: ExecutionFailedEventDetails) : this() {
            // Both fields must be copied here, or copy would drop whichever one the block does not
            // set.
            this.cause = x.cause
            this.error = x.error
        }

        @PublishedApi
        internal fun build(): ExecutionFailedEventDetails = ExecutionFailedEventDetails(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
