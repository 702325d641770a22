/*
 * Describes one state machine version in a listing by its version ARN and creation instant, both
 * optional and copied from a builder at construction.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One version in a list of state machine versions.
 */
public class StateMachineVersionListItem private constructor(builder: Builder) {
    /**
     * A smithy runtime Instant; null when the builder left it unset, because build adds no
     * default.
     */
    public val creationDate: aws.smithy.kotlin.runtime.time.Instant? = builder.creationDate
    /**
     * Stored as a plain string without any format check.
     */
    public val stateMachineVersionArn: kotlin.String? = builder.stateMachineVersionArn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): StateMachineVersionListItem = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var creationDate: aws.smithy.kotlin.runtime.time.Instant? = null
        public var stateMachineVersionArn: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StateMachineVersionListItem = StateMachineVersionListItem(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
