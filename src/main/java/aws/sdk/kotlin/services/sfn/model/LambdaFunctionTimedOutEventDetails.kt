/*
 * Holds the error and cause text for a Lambda function call that timed out. Both are nullable
 * strings that the private constructor reads once from the builder.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Details of a Lambda function call that timed out.
 */
public class LambdaFunctionTimedOutEventDetails private constructor(builder: Builder) {
    public val cause: kotlin.String? = builder.cause
    public val error: kotlin.String? = builder.error

    public companion object {
        /**
         * Makes a builder, applies the block, and builds. Neither field is required, so a built
         * object may hold two nulls.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): LambdaFunctionTimedOutEventDetails = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var cause: kotlin.String? = null
        public var error: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): LambdaFunctionTimedOutEventDetails = LambdaFunctionTimedOutEventDetails(this)

        /**
         * Returns this builder unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
