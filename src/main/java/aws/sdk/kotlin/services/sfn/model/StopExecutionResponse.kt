/*
 * Carries the single optional stop instant of a stopped execution, built from a one-field builder.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Response of a call that stops an execution.
 */
public class StopExecutionResponse private constructor(builder: Builder) {
    /**
     * Null if the builder never set it; the value is a smithy runtime Instant and is stored as
     * given.
     */
    public val stopDate: aws.smithy.kotlin.runtime.time.Instant? = builder.stopDate

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): StopExecutionResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var stopDate: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StopExecutionResponse = StopExecutionResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
