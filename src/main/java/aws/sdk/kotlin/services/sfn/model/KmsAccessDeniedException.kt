/*
 * Represents denied access to a KMS key as an SfnException. It forwards the builder's message to
 * the superclass and records a client error type when constructed.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * Access to the KMS key was denied.
 */
public class KmsAccessDeniedException private constructor(builder: Builder) : SfnException(builder.message) {
    init {
        // This follows superclass construction, when sdkErrorMetadata already exists.
        // ErrorType.Client is written for each new instance.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        /**
         * Applies the block to a new builder and then builds the exception. A message never set
         * stays null.
         */
        public operator fun invoke(block: Builder.() -> Unit): KmsAccessDeniedException {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {

        public var message: kotlin.String? = null

        @PublishedApi
        internal fun build(): KmsAccessDeniedException = KmsAccessDeniedException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
