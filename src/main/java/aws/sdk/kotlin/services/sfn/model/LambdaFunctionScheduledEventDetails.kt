/*
 * Describes a scheduled Lambda function call: its input text, its resource, optional task
 * credentials and a timeout. inputDetails marks whether that input was cut short. Nested objects
 * are attached by reference when build() passes the builder to the private constructor.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Details of a Lambda function call that was scheduled.
 */
public class LambdaFunctionScheduledEventDetails private constructor(builder: Builder) {
    public val input: kotlin.String? = builder.input
    /**
     * This comes from a HistoryEventExecutionDataDetails. Its truncated flag tells whether input
     * holds only part of the data.
     */
    public val inputDetails: HistoryEventExecutionDataDetails? = builder.inputDetails
    public val resource: kotlin.String? = builder.resource
    public val taskCredentials: TaskCredentials? = builder.taskCredentials
    /**
     * Unlike the Int fields elsewhere in this package, the timeout is a Long. A null value means
     * the builder never set it.
     */
    public val timeoutInSeconds: kotlin.Long? = builder.timeoutInSeconds

    public companion object {
        /**
         * Builds from a new builder after the block runs. Every field left unset stays null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): LambdaFunctionScheduledEventDetails = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var input: kotlin.String? = null
        public var inputDetails: HistoryEventExecutionDataDetails? = null
        public var resource: kotlin.String? = null
        public var taskCredentials: TaskCredentials? = null
        public var timeoutInSeconds: kotlin.Long? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): LambdaFunctionScheduledEventDetails = LambdaFunctionScheduledEventDetails(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
