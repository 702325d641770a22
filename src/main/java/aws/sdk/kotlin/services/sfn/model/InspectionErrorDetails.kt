/*
 * Holds the indices of the retry and catch rules, plus a backoff interval in seconds, for a failed
 * test of a state. All three are nullable Ints filled through the builder.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Which retry or catch rule applied when a tested state failed.
 */
public class InspectionErrorDetails private constructor(builder: Builder) {
    public val catchIndex: kotlin.Int? = builder.catchIndex
    /**
     * The value is whole seconds as an Int. A null value means the builder did not set it, which
     * is different from 0.
     */
    public val retryBackoffIntervalSeconds: kotlin.Int? = builder.retryBackoffIntervalSeconds
    public val retryIndex: kotlin.Int? = builder.retryIndex

    public companion object {
        /**
         * Creates a builder, applies the block, and builds. Indices never set stay null rather
         * than defaulting to 0.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): InspectionErrorDetails = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var catchIndex: kotlin.Int? = null
        public var retryBackoffIntervalSeconds: kotlin.Int? = null
        public var retryIndex: kotlin.Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InspectionErrorDetails = InspectionErrorDetails(this)

        /**
         * Returns the builder as it is.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
