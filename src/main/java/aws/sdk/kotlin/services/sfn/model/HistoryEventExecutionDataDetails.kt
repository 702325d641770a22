/*
 * Wraps a single nullable flag saying whether event data was cut short. It is built through the
 * same builder-and-invoke pattern as the other model classes.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Tells whether the data of a history event was cut short.
 */
public class HistoryEventExecutionDataDetails private constructor(builder: Builder) {
    /**
     * This has three states. A null value means the builder never set the flag, which differs from
     * an explicit false.
     */
    public val truncated: kotlin.Boolean? = builder.truncated

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): HistoryEventExecutionDataDetails = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var truncated: kotlin.Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): HistoryEventExecutionDataDetails = HistoryEventExecutionDataDetails(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
