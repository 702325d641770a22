/*
 * Carries one page of state machine list items and an optional continuation string; both fields
 * are fixed at construction from a builder whose constructor is internal to the module.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of state machines.
 */
public class ListStateMachinesResponse private constructor(builder: Builder) {
    public val nextToken: kotlin.String? = builder.nextToken
    /**
     * Each item carries its own nullable fields; an empty page and an absent list are told apart
     * as empty versus null.
     */
    public val stateMachines: kotlin.collections.List<StateMachineListItem>? = builder.stateMachines

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListStateMachinesResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var nextToken: kotlin.String? = null
        public var stateMachines: kotlin.collections.List<StateMachineListItem>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListStateMachinesResponse = ListStateMachinesResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
