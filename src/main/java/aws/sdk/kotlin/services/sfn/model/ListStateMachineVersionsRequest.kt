/*
 * Gathers the inputs for listing a state machine's versions: a target ARN string and two optional
 * paging values. The builder collects them, and build passes the builder to the private
 * constructor, which copies each field.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request to list the versions of a state machine, one page at a time.
 */
public class ListStateMachineVersionsRequest private constructor(builder: Builder) {
    public val maxResults: kotlin.Int? = builder.maxResults
    public val nextToken: kotlin.String? = builder.nextToken
    /**
     * build does not check this for null, so a request without this value can still be
     * constructed.
     */
    public val stateMachineArn: kotlin.String? = builder.stateMachineArn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListStateMachineVersionsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var maxResults: kotlin.Int? = null
        public var nextToken: kotlin.String? = null
        public var stateMachineArn: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListStateMachineVersionsRequest = ListStateMachineVersionsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
