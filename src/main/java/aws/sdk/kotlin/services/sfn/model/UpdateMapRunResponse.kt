package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Response of a call that updates a Map Run; it carries no data.
 */
public class UpdateMapRunResponse private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateMapRunResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateMapRunResponse = UpdateMapRunResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
