/*
 * Holds a single optional stateMachineAliasArn as an immutable value built from a Builder. The
 * companion invoke starts from an empty Builder, copy starts from an existing instance, and both
 * run the caller's block before build(), so the block decides the final field while equality,
 * hashing and toString all derive from that one value.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteStateMachineAliasRequest private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) that identifies the state machine alias.
     */
    public val stateMachineAliasArn: kotlin.String? = builder.stateMachineAliasArn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteStateMachineAliasRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeleteStateMachineAliasRequest(")
        append("stateMachineAliasArn=$stateMachineAliasArn")
        append(")")
    }

    /**
     * A null stateMachineAliasArn hashes to 0 through Kotlin's nullable hashCode extension rather
     * than throwing.
     */
    override fun hashCode(): Int = stateMachineAliasArn.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check makes any other type unequal, even one that holds the same string.
        if (other == null || this::class != other::class) return false

        other as DeleteStateMachineAliasRequest

        if (stateMachineAliasArn != other.stateMachineAliasArn) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteStateMachineAliasRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) that identifies the state machine alias.
         */
        public var stateMachineAliasArn: kotlin.String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: DeleteStateMachineAliasRequest) : this() {
            this.stateMachineAliasArn = x.stateMachineAliasArn
        }

        @PublishedApi
        internal fun build(): DeleteStateMachineAliasRequest = DeleteStateMachineAliasRequest(this)

        // Nothing is filled in because the only field may stay null.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
