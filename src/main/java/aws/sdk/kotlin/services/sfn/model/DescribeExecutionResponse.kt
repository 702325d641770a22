/*
 * Collects what is known about one execution in twenty nullable fields: ARNs, name, input and
 * output with their data details, status and error text, start, stop and redrive times, and a
 * trace header. The Builder mirrors every field, each starting at null; the companion invoke runs
 * the caller's block on it, and build hands it to the private constructor, which copies each
 * property once. This class checks none of them, so any may be null in a built response.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Response describing one execution.
 */
public class DescribeExecutionResponse private constructor(builder: Builder) {
    public val cause: kotlin.String? = builder.cause
    public val error: kotlin.String? = builder.error
    public val executionArn: kotlin.String? = builder.executionArn
    public val input: kotlin.String? = builder.input
    /**
     * Uses CloudWatchEventsExecutionDataDetails, as outputDetails does; each holds a single
     * included flag.
     */
    public val inputDetails: CloudWatchEventsExecutionDataDetails? = builder.inputDetails
    public val mapRunArn: kotlin.String? = builder.mapRunArn
    public val name: kotlin.String? = builder.name
    public val output: kotlin.String? = builder.output
    public val outputDetails: CloudWatchEventsExecutionDataDetails? = builder.outputDetails
    /**
     * Int, so it spans up to 2147483647; null is distinct from 0 and means the count was not
     * given.
     */
    public val redriveCount: kotlin.Int? = builder.redriveCount
    public val redriveDate: aws.smithy.kotlin.runtime.time.Instant? = builder.redriveDate
    /**
     * Typed by ExecutionRedriveStatus, while the free-text reason sits in redriveStatusReason; the
     * two are set independently.
     */
    public val redriveStatus: ExecutionRedriveStatus? = builder.redriveStatus
    public val redriveStatusReason: kotlin.String? = builder.redriveStatusReason
    public val startDate: aws.smithy.kotlin.runtime.time.Instant? = builder.startDate
    public val stateMachineAliasArn: kotlin.String? = builder.stateMachineAliasArn
    public val stateMachineArn: kotlin.String? = builder.stateMachineArn
    public val stateMachineVersionArn: kotlin.String? = builder.stateMachineVersionArn
    public val status: ExecutionStatus? = builder.status
    public val stopDate: aws.smithy.kotlin.runtime.time.Instant? = builder.stopDate
    public val traceHeader: kotlin.String? = builder.traceHeader

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeExecutionResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var cause: kotlin.String? = null
        public var error: kotlin.String? = null
        public var executionArn: kotlin.String? = null
        public var input: kotlin.String? = null
        public var inputDetails: CloudWatchEventsExecutionDataDetails? = null
        public var mapRunArn: kotlin.String? = null
        public var name: kotlin.String? = null
        public var output: kotlin.String? = null
        public var outputDetails: CloudWatchEventsExecutionDataDetails? = null
        public var redriveCount: kotlin.Int? = null
        public var redriveDate: aws.smithy.kotlin.runtime.time.Instant? = null
        public var redriveStatus: ExecutionRedriveStatus? = null
        public var redriveStatusReason: kotlin.String? = null
        public var startDate: aws.smithy.kotlin.runtime.time.Instant? = null
        public var stateMachineAliasArn: kotlin.String? = null
        public var stateMachineArn: kotlin.String? = null
        public var stateMachineVersionArn: kotlin.String? = null
        public var status: ExecutionStatus? = null
        public var stopDate: aws.smithy.kotlin.runtime.time.Instant? = null
        /**
         * Like every property here, a value passed straight to the built response with no trimming
         * or checking.
         */
        public var traceHeader: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeExecutionResponse = DescribeExecutionResponse(this)

        /**
         * Hands back the builder as it is, so unset properties such as status or startDate stay
         * null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
