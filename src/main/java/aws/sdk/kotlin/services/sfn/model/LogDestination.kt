/*
 * Wraps one optional log group reference for where execution logs go, built by running a caller
 * block on a builder and copying its single field.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One place that receives execution logs.
 */
public class LogDestination private constructor(builder: Builder) {
    public val cloudWatchLogsLogGroup: CloudWatchLogsLogGroup? = builder.cloudWatchLogsLogGroup

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): LogDestination = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var cloudWatchLogsLogGroup: CloudWatchLogsLogGroup? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): LogDestination = LogDestination(this)

        /**
         * Leaves the builder as it is, so a destination with no log group can still be built.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
