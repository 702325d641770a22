/*
 * Names one log group by an ARN string; the builder takes the value and build copies it into the
 * read-only logGroupArn.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A log group that receives execution logs.
 */
public class CloudWatchLogsLogGroup private constructor(builder: Builder) {
    /**
     * Not checked here, so any string, or null, passes through unchanged.
     */
    public val logGroupArn: kotlin.String? = builder.logGroupArn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CloudWatchLogsLogGroup = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var logGroupArn: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CloudWatchLogsLogGroup = CloudWatchLogsLogGroup(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
