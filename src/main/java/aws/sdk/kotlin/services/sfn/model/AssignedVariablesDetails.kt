/*
 * Wraps one nullable flag saying whether assigned variables were truncated; true, false and null
 * (never set) are three distinct states.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Tells whether the assigned variables were cut short.
 */
public class AssignedVariablesDetails private constructor(builder: Builder) {
    public val truncated: kotlin.Boolean? = builder.truncated

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): AssignedVariablesDetails = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Defaults to null, so a block that never sets it yields neither true nor false.
         */
        public var truncated: kotlin.Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AssignedVariablesDetails = AssignedVariablesDetails(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
