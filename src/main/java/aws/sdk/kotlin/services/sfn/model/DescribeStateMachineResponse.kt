/*
 * Describes one state machine: name, description, ARNs, role, definition text, status, type,
 * creation time, label, revision id, logging, tracing and encryption settings, and variable
 * references. All fourteen values are nullable; the companion invoke applies the caller's block to
 * a fresh Builder, and build passes it to the private constructor, which copies each into a
 * read-only field.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Response describing one state machine.
 */
public class DescribeStateMachineResponse private constructor(builder: Builder) {
    /**
     * Stores whatever Instant the builder holds; this class does no conversion.
     */
    public val creationDate: aws.smithy.kotlin.runtime.time.Instant? = builder.creationDate
    public val definition: kotlin.String? = builder.definition
    public val description: kotlin.String? = builder.description
    public val encryptionConfiguration: EncryptionConfiguration? = builder.encryptionConfiguration
    public val label: kotlin.String? = builder.label
    /**
     * Same object as the builder's, not a copy; null when no logging settings were given.
     */
    public val loggingConfiguration: LoggingConfiguration? = builder.loggingConfiguration
    public val name: kotlin.String? = builder.name
    public val revisionId: kotlin.String? = builder.revisionId
    public val roleArn: kotlin.String? = builder.roleArn
    public val stateMachineArn: kotlin.String? = builder.stateMachineArn
    /**
     * Typed by StateMachineStatus here and StateMachineType for type rather than by strings;
     * either is null when not set.
     */
    public val status: StateMachineStatus? = builder.status
    public val tracingConfiguration: TracingConfiguration? = builder.tracingConfiguration
    public val type: StateMachineType? = builder.type
    public val variableReferences: kotlin.collections.Map<kotlin.String, kotlin.collections.List<kotlin.String>>? = builder.variableReferences

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeStateMachineResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var creationDate: aws.smithy.kotlin.runtime.time.Instant? = null
        public var definition: kotlin.String? = null
        public var description: kotlin.String? = null
        public var encryptionConfiguration: EncryptionConfiguration? = null
        public var label: kotlin.String? = null
        public var loggingConfiguration: LoggingConfiguration? = null
        public var name: kotlin.String? = null
        public var revisionId: kotlin.String? = null
        public var roleArn: kotlin.String? = null
        public var stateMachineArn: kotlin.String? = null
        public var status: StateMachineStatus? = null
        public var tracingConfiguration: TracingConfiguration? = null
        public var type: StateMachineType? = null
        /**
         * Starts null; assigning an empty map instead gives a response whose variableReferences is
         * empty but not null.
         */
        public var variableReferences: kotlin.collections.Map<kotlin.String, kotlin.collections.List<kotlin.String>>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeStateMachineResponse = DescribeStateMachineResponse(this)

        /**
         * Returns the builder with no change, so every property left unset is null after build.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
