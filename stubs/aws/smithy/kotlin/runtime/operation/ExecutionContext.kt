// Stand-in for the runtime package aws.smithy.kotlin.runtime.operation, written from this project's calls.
package aws.smithy.kotlin.runtime.operation

/**
 * The context of one operation call, handed to serializers and deserializers; nothing here reads it.
 */
public class ExecutionContext
