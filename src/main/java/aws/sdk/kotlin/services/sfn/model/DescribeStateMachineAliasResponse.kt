/*
 * Describes one state machine alias: its ARN, name, description, creation and update times, and a
 * list of routing entries. The Builder holds the same six nullable values, and build hands it to
 * the private constructor, which copies each into a val.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Response describing one state machine alias.
 */
public class DescribeStateMachineAliasResponse private constructor(builder: Builder) {
    public val creationDate: aws.smithy.kotlin.runtime.time.Instant? = builder.creationDate
    public val description: kotlin.String? = builder.description
    public val name: kotlin.String? = builder.name
    /**
     * Kept as the same List the builder held; null means no list was set, while an empty list
     * means zero routing entries.
     */
    public val routingConfiguration: kotlin.collections.List<RoutingConfigurationListItem>? = builder.routingConfiguration
    public val stateMachineAliasArn: kotlin.String? = builder.stateMachineAliasArn
    public val updateDate: aws.smithy.kotlin.runtime.time.Instant? = builder.updateDate

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeStateMachineAliasResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var creationDate: aws.smithy.kotlin.runtime.time.Instant? = null
        public var description: kotlin.String? = null
        public var name: kotlin.String? = null
        public var routingConfiguration: kotlin.collections.List<RoutingConfigurationListItem>? = null
        public var stateMachineAliasArn: kotlin.String? = null
        public var updateDate: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeStateMachineAliasResponse = DescribeStateMachineAliasResponse(this)

        /**
         * Returns the builder unchanged; nothing is defaulted, so unset values stay null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
