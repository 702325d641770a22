/*
 * Reports one Map Run: its ARNs, status, start, stop and redrive times, concurrency limit, failure
 * tolerances, and nested item and execution counts. Every value is nullable, starts null on the
 * Builder, and is copied into a val when build passes the builder to the private constructor.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Response describing one Map Run.
 */
public class DescribeMapRunResponse private constructor(builder: Builder) {
    public val executionArn: kotlin.String? = builder.executionArn
    /**
     * MapRunExecutionCounts and MapRunItemCounts are held by reference, not copied, so the built
     * response shares them with the builder.
     */
    public val executionCounts: MapRunExecutionCounts? = builder.executionCounts
    public val itemCounts: MapRunItemCounts? = builder.itemCounts
    public val mapRunArn: kotlin.String? = builder.mapRunArn
    /**
     * Int; null means the value was not given, which is distinct from 0.
     */
    public val maxConcurrency: kotlin.Int? = builder.maxConcurrency
    public val redriveCount: kotlin.Int? = builder.redriveCount
    public val redriveDate: aws.smithy.kotlin.runtime.time.Instant? = builder.redriveDate
    public val startDate: aws.smithy.kotlin.runtime.time.Instant? = builder.startDate
    public val status: MapRunStatus? = builder.status
    public val stopDate: aws.smithy.kotlin.runtime.time.Instant? = builder.stopDate
    /**
     * The tolerance comes in two forms, a whole count as Long and a percentage as Float; each may
     * be set without the other.
     */
    public val toleratedFailureCount: kotlin.Long? = builder.toleratedFailureCount
    /**
     * A Float keeps fractions, so 12.5 stays 12.5 rather than being cut to 12.
     */
    public val toleratedFailurePercentage: kotlin.Float? = builder.toleratedFailurePercentage

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeMapRunResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var executionArn: kotlin.String? = null
        public var executionCounts: MapRunExecutionCounts? = null
        public var itemCounts: MapRunItemCounts? = null
        public var mapRunArn: kotlin.String? = null
        public var maxConcurrency: kotlin.Int? = null
        public var redriveCount: kotlin.Int? = null
        public var redriveDate: aws.smithy.kotlin.runtime.time.Instant? = null
        public var startDate: aws.smithy.kotlin.runtime.time.Instant? = null
        public var status: MapRunStatus? = null
        public var stopDate: aws.smithy.kotlin.runtime.time.Instant? = null
        public var toleratedFailureCount: kotlin.Long? = null
        public var toleratedFailurePercentage: kotlin.Float? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeMapRunResponse = DescribeMapRunResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
