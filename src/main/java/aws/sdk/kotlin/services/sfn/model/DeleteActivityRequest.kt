/*
 * Carries one optional activityArn string as an immutable value. Callers fill a Builder through
 * the companion invoke or through copy, and build() hands it to the private constructor, which
 * reads the field once, so later changes to that Builder never reach the built object.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteActivityRequest private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the activity to delete.
     */
    public val activityArn: kotlin.String? = builder.activityArn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteActivityRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeleteActivityRequest(")
        append("activityArn=$activityArn")
        append(")")
    }

    /**
     * Kotlin's hashCode on a nullable receiver gives 0 for null, so a request with no activityArn
     * hashes to 0 and equal requests hash alike.
     */
    override fun hashCode(): Int = activityArn.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteActivityRequest

        if (activityArn != other.activityArn) return false

        return true
    }

    /**
     * The Builder starts from this object's value, so an empty block yields an equal but separate
     * instance.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteActivityRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) of the activity to delete.
         */
        public var activityArn: kotlin.String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: DeleteActivityRequest) : this() {
            this.activityArn = x.activityArn
        }

        @PublishedApi
        internal fun build(): DeleteActivityRequest = DeleteActivityRequest(this)

        // No field is required here, so the Builder comes back unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
