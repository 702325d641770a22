package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * Base class for every error that the service answers with; an error code this client does not
 * know becomes an SfnException holding the service's message.
 */
public open class SfnException : ServiceException {
    public constructor(message: String?) : super(message)

    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}
