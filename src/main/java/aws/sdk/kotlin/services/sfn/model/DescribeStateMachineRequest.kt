/*
 * Names one state machine by ARN with an optional IncludedData setting, both nullable and set
 * through the Builder that the companion invoke configures.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request to describe one state machine.
 */
public class DescribeStateMachineRequest private constructor(builder: Builder) {
    public val stateMachineArn: kotlin.String? = builder.stateMachineArn
    /**
     * Null when the block leaves it unset, as happens if only stateMachineArn is assigned.
     */
    public val includedData: IncludedData? = builder.includedData

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeStateMachineRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var stateMachineArn: kotlin.String? = null
        public var includedData: IncludedData? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeStateMachineRequest = DescribeStateMachineRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
