/*
 * Wraps one page of execution list items and an optional continuation string; the builder's values
 * are read once in the constructor, so later builder changes do not reach the built object.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of executions.
 */
public class ListExecutionsResponse private constructor(builder: Builder) {
    public val executions: kotlin.collections.List<ExecutionListItem>? = builder.executions
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListExecutionsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var executions: kotlin.collections.List<ExecutionListItem>? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListExecutionsResponse = ListExecutionsResponse(this)

        /**
         * Returns the same builder untouched, so no unset field gets a default.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
