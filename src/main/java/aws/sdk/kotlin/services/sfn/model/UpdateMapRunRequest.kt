/*
 * Carries a Map Run ARN plus optional concurrency and failure-tolerance settings. invoke runs the
 * DSL block on a new Builder, and build copies each of the four fields, leaving unset ones null.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request to change the settings of a running Map Run.
 */
public class UpdateMapRunRequest private constructor(builder: Builder) {
    public val mapRunArn: kotlin.String? = builder.mapRunArn
    public val maxConcurrency: kotlin.Int? = builder.maxConcurrency
    /**
     * Tolerance can be given as a count (Long) or a percentage (Float). Both are optional, and
     * build neither checks their ranges nor requires either one.
     */
    public val toleratedFailureCount: kotlin.Long? = builder.toleratedFailureCount
    public val toleratedFailurePercentage: kotlin.Float? = builder.toleratedFailurePercentage

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateMapRunRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var mapRunArn: kotlin.String? = null
        public var maxConcurrency: kotlin.Int? = null
        public var toleratedFailureCount: kotlin.Long? = null
        public var toleratedFailurePercentage: kotlin.Float? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateMapRunRequest = UpdateMapRunRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
