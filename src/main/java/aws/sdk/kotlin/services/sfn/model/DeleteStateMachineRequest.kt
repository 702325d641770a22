/*
 * Wraps one nullable stateMachineArn in an immutable request built through a Builder. A caller's
 * block sets the field on the Builder, build() passes the Builder to the private constructor, and
 * the new object keeps that value; equals, hashCode and toString each read only this field.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteStateMachineRequest private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the state machine to delete.
     */
    public val stateMachineArn: kotlin.String? = builder.stateMachineArn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteStateMachineRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeleteStateMachineRequest(")
        append("stateMachineArn=$stateMachineArn")
        append(")")
    }

    /**
     * When stateMachineArn is null this returns 0, since Kotlin's hashCode on a nullable value
     * maps null to 0.
     */
    override fun hashCode(): Int = stateMachineArn.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteStateMachineRequest

        if (stateMachineArn != other.stateMachineArn) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteStateMachineRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) of the state machine to delete.
         */
        public var stateMachineArn: kotlin.String? = null

        @PublishedApi
        internal constructor()
        // Copies the current value in so copy can change only what its block sets.
        @PublishedApi
        internal constructor(x: DeleteStateMachineRequest) : this() {
            this.stateMachineArn = x.stateMachineArn
        }

        @PublishedApi
        internal fun build(): DeleteStateMachineRequest = DeleteStateMachineRequest(this)

        // With no required field there is nothing to default, so this returns the Builder as it
        // is.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
