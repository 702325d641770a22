/*
 * Carries the outcome of a synchronous execution in fourteen optional fields: identity (execution
 * ARN, name, state machine ARN), data (input, output and their detail objects), timing (start and
 * stop instants), result (status, error, cause), billing details and a trace header. invoke's
 * block fills the builder, and build copies each field once in the private constructor, so the
 * object cannot change afterwards.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Result of an execution that the caller waited for.
 */
public class StartSyncExecutionResponse private constructor(builder: Builder) {
    public val billingDetails: BillingDetails? = builder.billingDetails
    public val cause: kotlin.String? = builder.cause
    /**
     * error and cause are plain strings independent of status; build does not check that a Failed
     * status comes with an error.
     */
    public val error: kotlin.String? = builder.error
    public val executionArn: kotlin.String? = builder.executionArn
    public val input: kotlin.String? = builder.input
    public val inputDetails: CloudWatchEventsExecutionDataDetails? = builder.inputDetails
    public val name: kotlin.String? = builder.name
    public val output: kotlin.String? = builder.output
    public val outputDetails: CloudWatchEventsExecutionDataDetails? = builder.outputDetails
    public val startDate: aws.smithy.kotlin.runtime.time.Instant? = builder.startDate
    public val stateMachineArn: kotlin.String? = builder.stateMachineArn
    /**
     * Any SyncExecutionStatus, SdkUnknown included, can be stored here.
     */
    public val status: SyncExecutionStatus? = builder.status
    /**
     * stopDate is not checked against startDate; both are kept as given.
     */
    public val stopDate: aws.smithy.kotlin.runtime.time.Instant? = builder.stopDate
    public val traceHeader: kotlin.String? = builder.traceHeader

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): StartSyncExecutionResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var billingDetails: BillingDetails? = null
        public var cause: kotlin.String? = null
        public var error: kotlin.String? = null
        public var executionArn: kotlin.String? = null
        public var input: kotlin.String? = null
        public var inputDetails: CloudWatchEventsExecutionDataDetails? = null
        public var name: kotlin.String? = null
        public var output: kotlin.String? = null
        public var outputDetails: CloudWatchEventsExecutionDataDetails? = null
        public var startDate: aws.smithy.kotlin.runtime.time.Instant? = null
        public var stateMachineArn: kotlin.String? = null
        public var status: SyncExecutionStatus? = null
        public var stopDate: aws.smithy.kotlin.runtime.time.Instant? = null
        public var traceHeader: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StartSyncExecutionResponse = StartSyncExecutionResponse(this)

        internal fun correctErrors(): Builder {
            // Returns the builder unchanged, so unset fields stay null in the built response.
            return this
        }
    }
}
