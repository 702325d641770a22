/*
 * Holds one non-null Int length, always built through a Builder that both the companion invoke and
 * copy drive. copy seeds a Builder from this instance, applies the block and builds, so fields the
 * block leaves alone keep their old values.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

public class MapStateStartedEventDetails private constructor(builder: Builder) {
    public val length: kotlin.Int = builder.length

    public companion object {
        /**
         * Construct an instance of [MapStateStartedEventDetails] using a DSL builder.
         * ```
         * val x = MapStateStartedEventDetails {
         *     length = 5
         * }
         * ```
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): MapStateStartedEventDetails = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("MapStateStartedEventDetails(")
        // The qualified this is needed because inside buildString the receiver is a StringBuilder,
        // whose own length would otherwise be printed.
        append("length=${this@MapStateStartedEventDetails.length}")
        append(")")
    }

    /**
     * The hash is the length itself, so a length of 5 hashes to 5, which agrees with equals
     * comparing only length.
     */
    override fun hashCode(): kotlin.Int = length

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as MapStateStartedEventDetails

        if (length != other.length) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): MapStateStartedEventDetails = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        // Defaults to 0, so invoking with an empty block yields length 0.
        public var length: kotlin.Int = 0

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: MapStateStartedEventDetails) : this() {
            length = x.length
        }

        @PublishedApi
        internal fun build(): MapStateStartedEventDetails = MapStateStartedEventDetails(this)

        // Returns the same builder with no field changed.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
