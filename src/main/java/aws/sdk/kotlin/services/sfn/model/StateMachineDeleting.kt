/*
 * Defines the service error for a state machine being deleted as an SfnException subtype whose
 * builder holds only a message; the init block tags each instance as a client error.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The state machine is being deleted.
 */
public class StateMachineDeleting private constructor(builder: Builder) : SfnException(builder.message) {
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): StateMachineDeleting {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {

        /**
         * Passed straight to the SfnException constructor; null is allowed and is not replaced.
         */
        public var message: kotlin.String? = null

        @PublishedApi
        internal fun build(): StateMachineDeleting = StateMachineDeleting(this)

        /**
         * Returns this with no change, so build uses message exactly as set.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
