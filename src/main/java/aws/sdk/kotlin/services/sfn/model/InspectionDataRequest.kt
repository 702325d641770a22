/*
 * Records the HTTP request sent by a tested state as five nullable strings. It is built through
 * the shared builder pattern, which reads each field once at construction.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The HTTP request that a tested state sent.
 */
public class InspectionDataRequest private constructor(builder: Builder) {
    public val body: kotlin.String? = builder.body
    /**
     * headers is one String rather than a map. Code that needs separate header entries must split
     * the text itself.
     */
    public val headers: kotlin.String? = builder.headers
    public val method: kotlin.String? = builder.method
    public val protocol: kotlin.String? = builder.protocol
    public val url: kotlin.String? = builder.url

    public companion object {
        /**
         * Applies the block to a new builder and then builds. An empty block yields all five
         * fields as null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): InspectionDataRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var body: kotlin.String? = null
        public var headers: kotlin.String? = null
        public var method: kotlin.String? = null
        public var protocol: kotlin.String? = null
        public var url: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InspectionDataRequest = InspectionDataRequest(this)

        /**
         * Returns the builder unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
