/*
 * Holds an immutable set of encryption settings for a state machine or activity. A mutable Builder
 * collects the values, and build() passes that builder to the private constructor, which reads
 * each field once. Later edits to the builder do not change an object already built. Nothing is
 * checked, so a built configuration can have every field null.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * How the data of a state machine or activity is encrypted.
 */
public class EncryptionConfiguration private constructor(builder: Builder) {
    public val kmsDataKeyReusePeriodSeconds: kotlin.Int? = builder.kmsDataKeyReusePeriodSeconds
    public val kmsKeyId: kotlin.String? = builder.kmsKeyId
    /**
     * A type that fromValue did not recognise arrives here as EncryptionType.SdkUnknown, so
     * callers matching on this field need an else branch.
     */
    public val type: EncryptionType? = builder.type

    public companion object {
        /**
         * Makes a new builder, runs the block with that builder as receiver, then builds it. Any
         * field the block leaves alone stays null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): EncryptionConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var kmsDataKeyReusePeriodSeconds: kotlin.Int? = null
        public var kmsKeyId: kotlin.String? = null
        public var type: EncryptionType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): EncryptionConfiguration = EncryptionConfiguration(this)

        /**
         * Returns the same builder without changing any field.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
