/*
 * Holds the error and cause of an activity that ran out of time, made through the companion
 * invoke: a fresh Builder, the caller's block applied to it, then build.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Details of an activity that timed out.
 */
public class ActivityTimedOutEventDetails private constructor(builder: Builder) {
    /**
     * Copied from the builder once at construction; a later change to the builder leaves this
     * value as it was.
     */
    public val cause: kotlin.String? = builder.cause
    public val error: kotlin.String? = builder.error

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ActivityTimedOutEventDetails = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var cause: kotlin.String? = null
        public var error: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ActivityTimedOutEventDetails = ActivityTimedOutEventDetails(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
