/*
 * Identifies one Map Run by a single nullable ARN, set through the Builder that the companion
 * invoke creates, configures with the block and builds.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request to describe one Map Run.
 */
public class DescribeMapRunRequest private constructor(builder: Builder) {
    public val mapRunArn: kotlin.String? = builder.mapRunArn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeMapRunRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Null unless assigned; this class does not reject a missing ARN.
         */
        public var mapRunArn: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeMapRunRequest = DescribeMapRunRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
