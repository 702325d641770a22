/*
 * Records ten counters of a Map Run's child executions as nullable Longs. The builder takes each
 * counter on its own, and build copies them without checks, so no counter is derived from the
 * others and build does not require them to add up.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Counts of the child executions of a Map Run, by state.
 */
public class MapRunExecutionCounts private constructor(builder: Builder) {
    /**
     * Each counter is a boxed Long, so null (absent) stays distinct from 0.
     */
    public val aborted: kotlin.Long? = builder.aborted
    public val failed: kotlin.Long? = builder.failed
    public val failuresNotRedrivable: kotlin.Long? = builder.failuresNotRedrivable
    public val pending: kotlin.Long? = builder.pending
    public val pendingRedrive: kotlin.Long? = builder.pendingRedrive
    public val resultsWritten: kotlin.Long? = builder.resultsWritten
    public val running: kotlin.Long? = builder.running
    public val succeeded: kotlin.Long? = builder.succeeded
    public val timedOut: kotlin.Long? = builder.timedOut
    /**
     * total is stored as given and not computed: aborted = 1, failed = 2 and total = null builds
     * with total still null.
     */
    public val total: kotlin.Long? = builder.total

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): MapRunExecutionCounts = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var aborted: kotlin.Long? = null
        public var failed: kotlin.Long? = null
        public var failuresNotRedrivable: kotlin.Long? = null
        public var pending: kotlin.Long? = null
        public var pendingRedrive: kotlin.Long? = null
        public var resultsWritten: kotlin.Long? = null
        public var running: kotlin.Long? = null
        public var succeeded: kotlin.Long? = null
        public var timedOut: kotlin.Long? = null
        public var total: kotlin.Long? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): MapRunExecutionCounts = MapRunExecutionCounts(this)

        /**
         * No correction happens here, so unset counters stay null rather than becoming 0.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
