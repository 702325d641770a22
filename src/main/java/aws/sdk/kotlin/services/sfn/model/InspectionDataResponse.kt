/*
 * Records the HTTP response a tested state received, with each part stored as a nullable string.
 * Construction goes through invoke and the builder, and the private constructor copies each field
 * once.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The HTTP response that a tested state received.
 */
public class InspectionDataResponse private constructor(builder: Builder) {
    public val body: kotlin.String? = builder.body
    public val headers: kotlin.String? = builder.headers
    public val protocol: kotlin.String? = builder.protocol
    /**
     * statusCode is text, not a number. For example, it holds "404", so comparing it with the Int
     * 404 will not compile until the text is parsed.
     */
    public val statusCode: kotlin.String? = builder.statusCode
    public val statusMessage: kotlin.String? = builder.statusMessage

    public companion object {
        /**
         * Builds from a new builder after running the block. Fields left unset stay null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): InspectionDataResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var body: kotlin.String? = null
        public var headers: kotlin.String? = null
        public var protocol: kotlin.String? = null
        public var statusCode: kotlin.String? = null
        public var statusMessage: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InspectionDataResponse = InspectionDataResponse(this)

        /**
         * Returns this builder without changes.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
