/*
 * Carries a single nullable Boolean telling whether execution data was included; instances come
 * from the companion invoke, which builds from a block-configured Builder.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Tells whether execution data was included.
 */
public class CloudWatchEventsExecutionDataDetails private constructor(builder: Builder) {
    public val included: kotlin.Boolean? = builder.included

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CloudWatchEventsExecutionDataDetails = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Null here leaves the built object's included null, which is distinct from an explicit
         * false.
         */
        public var included: kotlin.Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CloudWatchEventsExecutionDataDetails = CloudWatchEventsExecutionDataDetails(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
