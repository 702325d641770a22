package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Contains details about Map Run that was started during the execution of a state machine.
 */
public class MapRunStartedEventDetails private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) that identifies the Map Run.
     */
    public val mapRunArn: kotlin.String? = builder.mapRunArn

    public companion object {
        /**
         * Construct an instance of [MapRunStartedEventDetails] using a DSL builder.
         * ```
         * val x = MapRunStartedEventDetails {
         *     mapRunArn = "arn"
         * }
         * ```
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): MapRunStartedEventDetails = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("MapRunStartedEventDetails(")
        append("mapRunArn=$mapRunArn")
        append(")")
    }

    // A missing ARN hashes to 0 instead of throwing.
    override fun hashCode(): kotlin.Int = mapRunArn.hashCode()

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Instances are equal only if they have the same runtime class and an equal ARN.
        if (other == null || this::class != other::class) return false

        other as MapRunStartedEventDetails

        if (mapRunArn != other.mapRunArn) return false

        return true
    }

    /**
     * The builder is seeded with the current ARN, so an empty block gives an equal copy.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): MapRunStartedEventDetails = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) that identifies the Map Run.
         */
        public var mapRunArn: kotlin.String? = null

        @PublishedApi
        internal constructor()

        // Visible to the public inline copy through PublishedApi. It copies the ARN so that copy()
        // starts from this instance.
        @PublishedApi
        internal constructor(x: MapRunStartedEventDetails) : this() {
            mapRunArn = x.mapRunArn
        }

        @PublishedApi
        internal fun build(): MapRunStartedEventDetails = MapRunStartedEventDetails(this)

        // Returns the builder as it is. A null ARN is kept.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
