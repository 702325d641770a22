/*
 * Records which worker picked up an activity as one nullable name; the companion invoke applies
 * the caller's block to a new Builder and builds the details from it.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Details of an activity that a worker started.
 */
public class ActivityStartedEventDetails private constructor(builder: Builder) {
    public val workerName: kotlin.String? = builder.workerName

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ActivityStartedEventDetails = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Stays null unless the block assigns it.
         */
        public var workerName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ActivityStartedEventDetails = ActivityStartedEventDetails(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
