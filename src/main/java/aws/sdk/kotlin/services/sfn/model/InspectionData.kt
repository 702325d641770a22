/*
 * Collects what happened while a single state was tested: the input, the text after each
 * processing step, the HTTP exchange, and any error handling. Every step result is held as a raw
 * String, with no parsing. The nested request, response and errorDetails objects come from their
 * own builders and are attached by reference. build() hands the builder to the private
 * constructor, which reads each field once, so later builder edits do not reach a built instance.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Data gathered while testing one state: its input, each processing step, and its result.
 */
public class InspectionData private constructor(builder: Builder) {
    /**
     * Each after* field holds the text produced by one named processing step. Any of them stays
     * null if the builder did not set it.
     */
    public val afterArguments: kotlin.String? = builder.afterArguments
    public val afterInputPath: kotlin.String? = builder.afterInputPath
    public val afterItemBatcher: kotlin.String? = builder.afterItemBatcher
    public val afterItemSelector: kotlin.String? = builder.afterItemSelector
    public val afterItemsPath: kotlin.String? = builder.afterItemsPath
    public val afterItemsPointer: kotlin.String? = builder.afterItemsPointer
    public val afterParameters: kotlin.String? = builder.afterParameters
    public val afterResultPath: kotlin.String? = builder.afterResultPath
    public val afterResultSelector: kotlin.String? = builder.afterResultSelector
    /**
     * This is the same InspectionErrorDetails object that was set on the builder, not a copy.
     */
    public val errorDetails: InspectionErrorDetails? = builder.errorDetails
    public val input: kotlin.String? = builder.input
    public val maxConcurrency: kotlin.Int? = builder.maxConcurrency
    /**
     * request and response share their objects with the builder in the same way.
     */
    public val request: InspectionDataRequest? = builder.request
    public val response: InspectionDataResponse? = builder.response
    public val result: kotlin.String? = builder.result
    /**
     * The tolerance fields use different types. For example, toleratedFailureCount = 3 is an Int,
     * while toleratedFailurePercentage = 12.5f is a Float, so the percentage can hold fractions.
     */
    public val toleratedFailureCount: kotlin.Int? = builder.toleratedFailureCount
    public val toleratedFailurePercentage: kotlin.Float? = builder.toleratedFailurePercentage
    public val variables: kotlin.String? = builder.variables

    public companion object {
        /**
         * Runs the block on a fresh builder and builds it straight away. Fields never set in the
         * block stay null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): InspectionData = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var afterArguments: kotlin.String? = null
        public var afterInputPath: kotlin.String? = null
        public var afterItemBatcher: kotlin.String? = null
        public var afterItemSelector: kotlin.String? = null
        public var afterItemsPath: kotlin.String? = null
        public var afterItemsPointer: kotlin.String? = null
        public var afterParameters: kotlin.String? = null
        public var afterResultPath: kotlin.String? = null
        public var afterResultSelector: kotlin.String? = null
        public var errorDetails: InspectionErrorDetails? = null
        public var input: kotlin.String? = null
        public var maxConcurrency: kotlin.Int? = null
        public var request: InspectionDataRequest? = null
        public var response: InspectionDataResponse? = null
        public var result: kotlin.String? = null
        public var toleratedFailureCount: kotlin.Int? = null
        public var toleratedFailurePercentage: kotlin.Float? = null
        public var variables: kotlin.String? = null

        @PublishedApi
        internal constructor()

        /**
         * Performs no validation, so an empty block gives an instance whose eighteen fields are
         * all null.
         */
        @PublishedApi
        internal fun build(): InspectionData = InspectionData(this)

        /**
         * Returns the builder with no field altered.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
