// Stand-in for the runtime package aws.smithy.kotlin.runtime, written from this project's calls.
package aws.smithy.kotlin.runtime

/**
 * Marks the model builders, so that an inner DSL block cannot set an outer builder's members.
 */
@DslMarker
public annotation class SdkDsl

/**
 * Base of every error that the service answers with.
 */
public open class ServiceException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    public constructor(message: String?) : this(message, null)

    public enum class ErrorType { Client }

    public val sdkErrorMetadata: ServiceErrorMetadata = ServiceErrorMetadata()
}

/**
 * What is known of an error: its type, and what setAseErrorMetadata records.
 */
public class ServiceErrorMetadata {
    public val attributes: MutableMap<String, Any> = mutableMapOf()

    public companion object {
        public const val ErrorType: String = "ErrorType"
        public const val ErrorCode: String = "ErrorCode"
        public const val ErrorMessage: String = "ErrorMessage"
        public const val ProtocolResponse: String = "ProtocolResponse"
    }
}
