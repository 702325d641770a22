/*
 * Combines a list of log destinations, a flag and a LogLevel into one immutable value; each part
 * is optional and is taken from the builder at construction.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Where and how much execution history is logged.
 */
public class LoggingConfiguration private constructor(builder: Builder) {
    public val destinations: kotlin.collections.List<LogDestination>? = builder.destinations
    /**
     * Boxed Boolean, so null (not set) stays distinct from false; build does not supply a default.
     */
    public val includeExecutionData: kotlin.Boolean? = builder.includeExecutionData
    /**
     * Any LogLevel, SdkUnknown included, is kept as given.
     */
    public val level: LogLevel? = builder.level

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): LoggingConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var destinations: kotlin.collections.List<LogDestination>? = null
        public var includeExecutionData: kotlin.Boolean? = null
        public var level: LogLevel? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): LoggingConfiguration = LoggingConfiguration(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
