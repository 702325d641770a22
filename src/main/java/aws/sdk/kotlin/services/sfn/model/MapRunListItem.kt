/*
 * Describes one Map Run in a listing: its own ARN, an execution ARN, a state machine ARN, and
 * start and stop instants. Every field is optional and is copied from the builder as given.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One Map Run in a list of Map Runs.
 */
public class MapRunListItem private constructor(builder: Builder) {
    public val executionArn: kotlin.String? = builder.executionArn
    public val mapRunArn: kotlin.String? = builder.mapRunArn
    /**
     * Uses the smithy runtime Instant; build does not require startDate to come before stopDate.
     */
    public val startDate: aws.smithy.kotlin.runtime.time.Instant? = builder.startDate
    public val stateMachineArn: kotlin.String? = builder.stateMachineArn
    /**
     * Can be null while startDate is set, because no pairing between the two is enforced.
     */
    public val stopDate: aws.smithy.kotlin.runtime.time.Instant? = builder.stopDate

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): MapRunListItem = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var executionArn: kotlin.String? = null
        public var mapRunArn: kotlin.String? = null
        public var startDate: aws.smithy.kotlin.runtime.time.Instant? = null
        public var stateMachineArn: kotlin.String? = null
        public var stopDate: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): MapRunListItem = MapRunListItem(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
