/*
 * Collects the inputs for a synchronous run: the target ARN, an optional name, an input string, a
 * trace header and an IncludedData choice. All five are nullable and copied from the builder in
 * the constructor, with no validation in build.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request to run a state machine and wait for its result.
 */
public class StartSyncExecutionRequest private constructor(builder: Builder) {
    public val stateMachineArn: kotlin.String? = builder.stateMachineArn
    public val name: kotlin.String? = builder.name
    /**
     * Kept as an opaque string; this class does not parse or check it.
     */
    public val input: kotlin.String? = builder.input
    public val traceHeader: kotlin.String? = builder.traceHeader
    public val includedData: IncludedData? = builder.includedData

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): StartSyncExecutionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var stateMachineArn: kotlin.String? = null
        public var name: kotlin.String? = null
        public var input: kotlin.String? = null
        public var traceHeader: kotlin.String? = null
        /**
         * Null when unset; build supplies no default.
         */
        public var includedData: IncludedData? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StartSyncExecutionRequest = StartSyncExecutionRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
