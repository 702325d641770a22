/*
 * Carries one page of activity list items plus a continuation string as immutable, nullable fields
 * copied from a builder when the object is constructed.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of activities.
 */
public class ListActivitiesResponse private constructor(builder: Builder) {
    /**
     * Null means the list was never set, which differs from an empty list; build does not replace
     * null with an empty list.
     */
    public val activities: kotlin.collections.List<ActivityListItem>? = builder.activities
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListActivitiesResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var activities: kotlin.collections.List<ActivityListItem>? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListActivitiesResponse = ListActivitiesResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
