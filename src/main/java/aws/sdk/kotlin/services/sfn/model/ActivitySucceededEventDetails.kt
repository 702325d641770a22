/*
 * Keeps the output of a finished activity together with its HistoryEventExecutionDataDetails; both
 * start null on the Builder and are copied into read-only fields when build hands the builder to
 * the private constructor.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Details of an activity that succeeded.
 */
public class ActivitySucceededEventDetails private constructor(builder: Builder) {
    public val output: kotlin.String? = builder.output
    /**
     * Shares the builder's object by reference, so the built details and the builder see the same
     * instance.
     */
    public val outputDetails: HistoryEventExecutionDataDetails? = builder.outputDetails

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ActivitySucceededEventDetails = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var output: kotlin.String? = null
        public var outputDetails: HistoryEventExecutionDataDetails? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ActivitySucceededEventDetails = ActivitySucceededEventDetails(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
