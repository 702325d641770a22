/*
 * Describes one state machine in a listing by creation instant, name, ARN and StateMachineType,
 * all optional and copied from the builder when built.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One state machine in a list of state machines.
 */
public class StateMachineListItem private constructor(builder: Builder) {
    public val creationDate: aws.smithy.kotlin.runtime.time.Instant? = builder.creationDate
    public val name: kotlin.String? = builder.name
    public val stateMachineArn: kotlin.String? = builder.stateMachineArn
    /**
     * Any StateMachineType can be stored, including SdkUnknown for an unrecognised kind; this
     * class does not narrow it to Standard or Express.
     */
    public val type: StateMachineType? = builder.type

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): StateMachineListItem = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var creationDate: aws.smithy.kotlin.runtime.time.Instant? = null
        public var name: kotlin.String? = null
        public var stateMachineArn: kotlin.String? = null
        public var type: StateMachineType? = null

        @PublishedApi
        internal constructor()

        /**
         * Reads the builder once, so later changes to it are not seen by the built item.
         */
        @PublishedApi
        internal fun build(): StateMachineListItem = StateMachineListItem(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
