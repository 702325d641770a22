package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Contains details about a redriven Map Run that was started during the execution of a state machine.
 */
public class MapRunRedrivenEventDetails private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) that identifies the redriven Map Run.
     */
    public val mapRunArn: kotlin.String? = builder.mapRunArn
    /**
     * The number of times that the Map Run has been redriven at this point in the execution's history including this
     * *MapRunRedriven* event.
     */
    public val redriveCount: kotlin.Int? = builder.redriveCount

    public companion object {
        /**
         * Construct an instance of [MapRunRedrivenEventDetails] using a DSL builder.
         * ```
         * val x = MapRunRedrivenEventDetails {
         *     mapRunArn = "arn"
         *     redriveCount = 5
         * }
         * ```
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): MapRunRedrivenEventDetails = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("MapRunRedrivenEventDetails(")
        // A null ARN is printed as the text "null", so the output cannot tell a missing ARN from
        // one whose value is that word.
        append("mapRunArn=$mapRunArn,")
        append("redriveCount=$redriveCount")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // On a nullable String, hashCode() returns 0 for null, so a missing ARN never throws here.
        var result = mapRunArn.hashCode()
        // A null count adds 0, so null and 0 hash alike, though equals still tells them apart.
        result = 31 * result + (redriveCount ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just a compatible type.
        if (other == null || this::class != other::class) return false

        other as MapRunRedrivenEventDetails

        if (mapRunArn != other.mapRunArn) return false
        if (redriveCount != other.redriveCount) return false

        return true
    }

    /**
     * The new builder starts from this instance's values, and the block overrides only what it
     * sets. This instance stays unchanged.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): MapRunRedrivenEventDetails = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) that identifies the redriven Map Run.
         */
        public var mapRunArn: kotlin.String? = null
        /**
         * The number of times that the Map Run has been redriven at this point in the execution's history including this
         * *MapRunRedriven* event.
         */
        public var redriveCount: kotlin.Int? = null

        @PublishedApi
        internal constructor()

        // Marked PublishedApi so that the public inline copy can call this internal constructor
        // from outside the module.
        @PublishedApi
        internal constructor(x: MapRunRedrivenEventDetails) : this() {
            mapRunArn = x.mapRunArn
            redriveCount = x.redriveCount
        }

        @PublishedApi
        internal fun build(): MapRunRedrivenEventDetails = MapRunRedrivenEventDetails(this)

        // Returns the builder as it is. No missing field is filled with a default.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
