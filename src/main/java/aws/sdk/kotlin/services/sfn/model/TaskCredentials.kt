/*
 * Holds an optional role ARN in an immutable model. The companion's invoke runs the DSL block on a
 * fresh Builder, and build copies the builder's value into the new instance, so an unset field
 * stays null.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The role a task runs with.
 */
public class TaskCredentials private constructor(builder: Builder) {
    public val roleArn: kotlin.String? = builder.roleArn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): TaskCredentials = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var roleArn: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TaskCredentials = TaskCredentials(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
