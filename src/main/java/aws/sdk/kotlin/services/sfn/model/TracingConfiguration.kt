/*
 * Holds an optional tracing flag in an immutable model. invoke applies the block to a fresh
 * Builder and build copies the flag, so null means the caller never set it.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Whether request tracing is turned on.
 */
public class TracingConfiguration private constructor(builder: Builder) {
    public val enabled: kotlin.Boolean? = builder.enabled

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): TracingConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var enabled: kotlin.Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TracingConfiguration = TracingConfiguration(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
