/*
 * Returns the state machine an execution used: its definition text, name, role, ARNs, label,
 * revision id, update time, logging, tracing and encryption settings, and a map of variable
 * references. Each of the twelve values is nullable, starts null on the Builder, and is copied
 * once into a val by the private constructor that build calls.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Response describing the state machine that an execution ran.
 */
public class DescribeStateMachineForExecutionResponse private constructor(builder: Builder) {
    /**
     * A plain string; this class neither parses nor checks its content.
     */
    public val definition: kotlin.String? = builder.definition
    public val encryptionConfiguration: EncryptionConfiguration? = builder.encryptionConfiguration
    public val label: kotlin.String? = builder.label
    /**
     * Held by reference, as are tracingConfiguration and encryptionConfiguration, so the response
     * shares those objects with the builder.
     */
    public val loggingConfiguration: LoggingConfiguration? = builder.loggingConfiguration
    public val mapRunArn: kotlin.String? = builder.mapRunArn
    public val name: kotlin.String? = builder.name
    public val revisionId: kotlin.String? = builder.revisionId
    public val roleArn: kotlin.String? = builder.roleArn
    public val stateMachineArn: kotlin.String? = builder.stateMachineArn
    public val tracingConfiguration: TracingConfiguration? = builder.tracingConfiguration
    public val updateDate: aws.smithy.kotlin.runtime.time.Instant? = builder.updateDate
    /**
     * Maps each string key to a list of strings; the map and its lists are the builder's own
     * objects, and a null map means none was set, unlike an empty one.
     */
    public val variableReferences: kotlin.collections.Map<kotlin.String, kotlin.collections.List<kotlin.String>>? = builder.variableReferences

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeStateMachineForExecutionResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var definition: kotlin.String? = null
        public var encryptionConfiguration: EncryptionConfiguration? = null
        public var label: kotlin.String? = null
        public var loggingConfiguration: LoggingConfiguration? = null
        public var mapRunArn: kotlin.String? = null
        public var name: kotlin.String? = null
        public var revisionId: kotlin.String? = null
        public var roleArn: kotlin.String? = null
        public var stateMachineArn: kotlin.String? = null
        public var tracingConfiguration: TracingConfiguration? = null
        public var updateDate: aws.smithy.kotlin.runtime.time.Instant? = null
        public var variableReferences: kotlin.collections.Map<kotlin.String, kotlin.collections.List<kotlin.String>>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeStateMachineForExecutionResponse = DescribeStateMachineForExecutionResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
