/*
 * Holds one page of version list items and a continuation string, built through the same path as
 * the other model types: invoke creates the builder, runs the block, then calls build.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of state machine versions.
 */
public class ListStateMachineVersionsResponse private constructor(builder: Builder) {
    public val nextToken: kotlin.String? = builder.nextToken
    /**
     * Stays null when unset; this class keeps the list as given and does not sort or filter it.
     */
    public val stateMachineVersions: kotlin.collections.List<StateMachineVersionListItem>? = builder.stateMachineVersions

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListStateMachineVersionsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var nextToken: kotlin.String? = null
        public var stateMachineVersions: kotlin.collections.List<StateMachineVersionListItem>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListStateMachineVersionsResponse = ListStateMachineVersionsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
