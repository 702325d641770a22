/*
 * Returns the ARN and creation time of a newly made activity; a Builder starts both as null, the
 * caller's block fills them, and build copies them into the response.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Response of a call that creates an activity.
 */
public class CreateActivityResponse private constructor(builder: Builder) {
    public val activityArn: kotlin.String? = builder.activityArn
    /**
     * The same Instant object the builder held; null when no time was set.
     */
    public val creationDate: aws.smithy.kotlin.runtime.time.Instant? = builder.creationDate

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateActivityResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var activityArn: kotlin.String? = null
        public var creationDate: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateActivityResponse = CreateActivityResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
