/*
 * Defines the service error for exceeding the tag limit, built through a DSL: invoke runs the
 * block on a new Builder, and build passes its message to the SfnException constructor.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The request would give the resource more tags than allowed.
 */
public class TooManyTags private constructor(builder: Builder) : SfnException(builder.message) {
    init {
        // Every instance is marked as a client-side error in its metadata as soon as it is
        // constructed.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TooManyTags {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {

        public var message: kotlin.String? = null

        @PublishedApi
        internal fun build(): TooManyTags = TooManyTags(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
