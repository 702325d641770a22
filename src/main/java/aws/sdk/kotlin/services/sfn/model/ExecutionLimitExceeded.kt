/*
 * Models the client error returned when the cap on running executions is reached, with only an
 * optional message forwarded to SfnException. A Builder collects the message from a DSL block in
 * invoke or copy, and build passes it to the private constructor; init then records the client
 * error type in the metadata.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The maximum number of running executions has been reached.
 */
public class ExecutionLimitExceeded private constructor(builder: Builder) : SfnException(builder.message) {
    init {
        // Runs for each instance, since build is the sole path to the constructor.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    override fun toString(): String = buildString {
        append("ExecutionLimitExceeded(")
        append("message=${this@ExecutionLimitExceeded.message}")
        append(")")
    }

    override fun hashCode(): Int = message?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ExecutionLimitExceeded

        // Only the message is compared, so two instances whose messages are equal or both null are
        // equal.
        if (message != other.message) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ExecutionLimitExceeded {
        val builder = Builder(this)
        builder.block()
        return builder.build()
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ExecutionLimitExceeded {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {

        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor(x: ExecutionLimitExceeded) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): ExecutionLimitExceeded = ExecutionLimitExceeded(this)

        /**
         * There is nothing to correct because message is optional, so the builder is returned
         * unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
