/*
 * Pairs a state machine version ARN with an integer weight as one immutable entry, built through a
 * builder block.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One state machine version that an alias sends executions to, with its share.
 */
public class RoutingConfigurationListItem private constructor(builder: Builder) {
    public val stateMachineVersionArn: kotlin.String? = builder.stateMachineVersionArn
    /**
     * Boxed Int stored as given; build checks no range and no total across entries, so a null,
     * negative or very large weight is accepted.
     */
    public val weight: kotlin.Int? = builder.weight

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): RoutingConfigurationListItem = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var stateMachineVersionArn: kotlin.String? = null
        public var weight: kotlin.Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RoutingConfigurationListItem = RoutingConfigurationListItem(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
