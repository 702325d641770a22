/*
 * Represents the client error for a missing execution, carrying an optional message up to the
 * SfnException base. Construction goes only through Builder: invoke starts from an empty builder,
 * copy from one seeded with this message. Both run the caller's block before build calls the
 * private constructor, whose init marks the metadata as a client error.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The specified execution does not exist.
 */
public class ExecutionDoesNotExist private constructor(builder: Builder) : SfnException(builder.message) {
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    override fun toString(): String = buildString {
        append("ExecutionDoesNotExist(")
        append("message=${this@ExecutionDoesNotExist.message}")
        append(")")
    }

    /**
     * A null message hashes to 0, consistent with equals treating two null messages as equal.
     */
    override fun hashCode(): Int = message?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ExecutionDoesNotExist

        if (message != other.message) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ExecutionDoesNotExist {
        val builder = Builder(this)
        builder.block()
        return builder.build()
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ExecutionDoesNotExist {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {

        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor(x: ExecutionDoesNotExist) : this() {
            // Copies the message so that copy starts from the current state instead of null.
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): ExecutionDoesNotExist = ExecutionDoesNotExist(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
