/*
 * Carries one execution from a list as read-only nullable fields. invoke creates a Builder,
 * applies the caller's block to it, and build() hands the builder to the private constructor,
 * which copies each field once. No field is required or checked, so any field of a built item may
 * be null, and the nested status keeps whatever ExecutionStatus the builder held.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One execution in a list of executions.
 */
public class ExecutionListItem private constructor(builder: Builder) {
    public val executionArn: kotlin.String? = builder.executionArn
    public val itemCount: kotlin.Int? = builder.itemCount
    public val mapRunArn: kotlin.String? = builder.mapRunArn
    public val name: kotlin.String? = builder.name
    public val redriveCount: kotlin.Int? = builder.redriveCount
    /**
     * All three timestamps use the smithy runtime Instant type, not java.time.
     */
    public val redriveDate: aws.smithy.kotlin.runtime.time.Instant? = builder.redriveDate
    public val startDate: aws.smithy.kotlin.runtime.time.Instant? = builder.startDate
    public val stateMachineArn: kotlin.String? = builder.stateMachineArn
    /**
     * This can be ExecutionStatus.SdkUnknown when the status string was not one that fromValue
     * lists.
     */
    public val status: ExecutionStatus? = builder.status
    public val stopDate: aws.smithy.kotlin.runtime.time.Instant? = builder.stopDate

    public companion object {
        /**
         * The block runs against a new builder before build(). Reusing the companion call gives a
         * separate item each time.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ExecutionListItem = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var executionArn: kotlin.String? = null
        public var itemCount: kotlin.Int? = null
        public var mapRunArn: kotlin.String? = null
        public var name: kotlin.String? = null
        public var redriveCount: kotlin.Int? = null
        public var redriveDate: aws.smithy.kotlin.runtime.time.Instant? = null
        public var startDate: aws.smithy.kotlin.runtime.time.Instant? = null
        public var stateMachineArn: kotlin.String? = null
        public var status: ExecutionStatus? = null
        public var stopDate: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ExecutionListItem = ExecutionListItem(this)

        /**
         * Returns this builder unchanged; no field is touched.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
