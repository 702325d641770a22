/*
 * Stores two Long billing figures for an execution, a duration and a memory amount, set through
 * the Builder and copied into read-only fields by the private constructor.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * What an express execution was billed for.
 */
public class BillingDetails private constructor(builder: Builder) {
    /**
     * Long, so a duration of 3000000000 milliseconds, past the Int limit of 2147483647, still
     * fits; null means the figure was not set.
     */
    public val billedDurationInMilliseconds: kotlin.Long? = builder.billedDurationInMilliseconds
    public val billedMemoryUsedInMb: kotlin.Long? = builder.billedMemoryUsedInMb

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): BillingDetails = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var billedDurationInMilliseconds: kotlin.Long? = null
        public var billedMemoryUsedInMb: kotlin.Long? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BillingDetails = BillingDetails(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
