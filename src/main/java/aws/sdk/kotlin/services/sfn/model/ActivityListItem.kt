/*
 * Holds one entry of an activity listing as three nullable values, filled through a builder whose
 * internal constructor leaves outside code the companion invoke as the way to make one.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One activity in a list of activities.
 */
public class ActivityListItem private constructor(builder: Builder) {
    /**
     * Each val is read once from the builder during construction, so changing the builder
     * afterwards does not alter a built item.
     */
    public val activityArn: kotlin.String? = builder.activityArn
    public val creationDate: aws.smithy.kotlin.runtime.time.Instant? = builder.creationDate
    public val name: kotlin.String? = builder.name

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ActivityListItem = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var activityArn: kotlin.String? = null
        public var creationDate: aws.smithy.kotlin.runtime.time.Instant? = null
        public var name: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ActivityListItem = ActivityListItem(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
