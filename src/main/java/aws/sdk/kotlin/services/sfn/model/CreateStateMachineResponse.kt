package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * creationDate and stateMachineArn are required. Construction throws IllegalArgumentException when
 * either is null, while stateMachineVersionArn may stay null.
 */
public class CreateStateMachineResponse private constructor(builder: Builder) {
    /**
     * The date the state machine is created.
     */
    public val creationDate: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.creationDate) { "A non-null value must be provided for creationDate" }
    /**
     * The Amazon Resource Name (ARN) that identifies the created state machine.
     */
    public val stateMachineArn: kotlin.String = requireNotNull(builder.stateMachineArn) { "A non-null value must be provided for stateMachineArn" }
    /**
     * The Amazon Resource Name (ARN) that identifies the state machine version.
     */
    public val stateMachineVersionArn: kotlin.String? = builder.stateMachineVersionArn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateStateMachineResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateStateMachineResponse(")
        append("creationDate=$creationDate,")
        append("stateMachineArn=$stateMachineArn,")
        append("stateMachineVersionArn=$stateMachineVersionArn")
        append(")")
    }

    override fun hashCode(): Int {
        var result = creationDate.hashCode()
        result = 31 * result + (stateMachineArn.hashCode())
        // A null version ARN contributes 0, matching equals, which treats two nulls as equal.
        result = 31 * result + (stateMachineVersionArn?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateStateMachineResponse

        if (creationDate != other.creationDate) return false
        if (stateMachineArn != other.stateMachineArn) return false
        if (stateMachineVersionArn != other.stateMachineVersionArn) return false

        return true
    }

    /**
     * Starts from this instance's values and lets the block override them. Setting a required
     * field to null in the block makes build() throw.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateStateMachineResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The date the state machine is created.
         */
        public var creationDate: aws.smithy.kotlin.runtime.time.Instant? = null
        /**
         * The Amazon Resource Name (ARN) that identifies the created state machine.
         */
        public var stateMachineArn: kotlin.String? = null
        /**
         * The Amazon Resource Name (ARN) that identifies the state machine version.
         */
        public var stateMachineVersionArn: kotlin.String? = null

        // Published so that the public inline copy can call these constructors from inlined
        // caller code.
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: CreateStateMachineResponse) : this() {
            this.creationDate = x.creationDate
            this.stateMachineArn = x.stateMachineArn
            this.stateMachineVersionArn = x.stateMachineVersionArn
        }

        @PublishedApi
        internal fun build(): CreateStateMachineResponse = CreateStateMachineResponse(this)

        // Fills only the two required fields, so build() cannot fail afterwards.
        // stateMachineVersionArn is left as it is.
        internal fun correctErrors(): Builder {
            if (creationDate == null) creationDate = Instant.fromEpochSeconds(0)
            if (stateMachineArn == null) stateMachineArn = ""
            return this
        }
    }
}
