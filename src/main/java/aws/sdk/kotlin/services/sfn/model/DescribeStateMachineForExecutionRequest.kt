/*
 * Asks for the state machine tied to one execution, keyed by execution ARN with an optional
 * IncludedData setting; the companion invoke builds it from a block applied to a fresh Builder.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request to describe the state machine that an execution ran.
 */
public class DescribeStateMachineForExecutionRequest private constructor(builder: Builder) {
    public val executionArn: kotlin.String? = builder.executionArn
    /**
     * Stays null when unset; this class supplies no fallback value.
     */
    public val includedData: IncludedData? = builder.includedData

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeStateMachineForExecutionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var executionArn: kotlin.String? = null
        public var includedData: IncludedData? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeStateMachineForExecutionRequest = DescribeStateMachineForExecutionRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
