/*
 * Asks for one execution by ARN, with an optional IncludedData choice; both values are gathered on
 * a Builder and copied into vals by the private constructor.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request to describe one execution.
 */
public class DescribeExecutionRequest private constructor(builder: Builder) {
    public val executionArn: kotlin.String? = builder.executionArn
    /**
     * Null when the caller sets nothing; this class chooses no default IncludedData.
     */
    public val includedData: IncludedData? = builder.includedData

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeExecutionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var executionArn: kotlin.String? = null
        public var includedData: IncludedData? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeExecutionRequest = DescribeExecutionRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
