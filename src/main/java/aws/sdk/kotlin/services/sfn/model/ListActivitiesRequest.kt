/*
 * Holds the two optional paging inputs of an activity listing call in an immutable object that is
 * filled through a DSL builder and read once at construction.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request to list activities, one page at a time.
 */
public class ListActivitiesRequest private constructor(builder: Builder) {
    public val maxResults: kotlin.Int? = builder.maxResults
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        /**
         * Runs the caller's block on a fresh builder, then builds; any field the block never sets
         * stays null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListActivitiesRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var maxResults: kotlin.Int? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListActivitiesRequest = ListActivitiesRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
