/*
 * Describes a scheduled activity: resource, input with its details, and two second-based time
 * limits; a Builder gathers the nullable values, and build passes it to the private constructor,
 * which copies each into a val.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Details of an activity that was scheduled.
 */
public class ActivityScheduledEventDetails private constructor(builder: Builder) {
    /**
     * Long rather than Int, so a count of seconds above 2147483647 still fits; null means no value
     * was given.
     */
    public val heartbeatInSeconds: kotlin.Long? = builder.heartbeatInSeconds
    public val input: kotlin.String? = builder.input
    /**
     * Refers to the same HistoryEventExecutionDataDetails object the builder held; it is not
     * copied.
     */
    public val inputDetails: HistoryEventExecutionDataDetails? = builder.inputDetails
    public val resource: kotlin.String? = builder.resource
    public val timeoutInSeconds: kotlin.Long? = builder.timeoutInSeconds

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ActivityScheduledEventDetails = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var heartbeatInSeconds: kotlin.Long? = null
        public var input: kotlin.String? = null
        public var inputDetails: HistoryEventExecutionDataDetails? = null
        public var resource: kotlin.String? = null
        public var timeoutInSeconds: kotlin.Long? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ActivityScheduledEventDetails = ActivityScheduledEventDetails(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
