/*
 * Models the client error for an execution whose name is already taken, holding only an optional
 * message passed to the SfnException base. The companion invoke and copy both fill a Builder
 * through a DSL block and call build, which feeds the private constructor; the init block then
 * tags the error metadata as a client error.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * An execution with the same name already exists.
 */
public class ExecutionAlreadyExists private constructor(builder: Builder) : SfnException(builder.message) {
    init {
        // Every instance passes through here, because build is the only caller of the private
        // constructor, so the client error type is always set.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    override fun toString(): String = buildString {
        append("ExecutionAlreadyExists(")
        append("message=${this@ExecutionAlreadyExists.message}")
        append(")")
    }

    override fun hashCode(): Int = message?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes means another SfnException type with the same message is not
        // equal.
        if (other == null || this::class != other::class) return false

        other as ExecutionAlreadyExists

        if (message != other.message) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ExecutionAlreadyExists {
        // Seeds the builder with the current message, so an empty block gives an equal but
        // separate instance.
        val builder = Builder(this)
        builder.block()
        return builder.build()
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ExecutionAlreadyExists {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {

        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor(x: ExecutionAlreadyExists) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): ExecutionAlreadyExists = ExecutionAlreadyExists(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
