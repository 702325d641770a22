/*
 * Holds the inputs for stopping an execution: the target ARN plus optional error and cause
 * strings, set on a builder and copied into the immutable request by build.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request to stop a running execution.
 */
public class StopExecutionRequest private constructor(builder: Builder) {
    public val cause: kotlin.String? = builder.cause
    /**
     * error and cause are free strings; this class neither limits their length nor requires one
     * when the other is set.
     */
    public val error: kotlin.String? = builder.error
    public val executionArn: kotlin.String? = builder.executionArn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): StopExecutionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var cause: kotlin.String? = null
        public var error: kotlin.String? = null
        public var executionArn: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StopExecutionRequest = StopExecutionRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
