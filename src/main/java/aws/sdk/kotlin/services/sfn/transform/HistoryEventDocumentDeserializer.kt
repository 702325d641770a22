/*
 * Reads one Step Functions history event from a JSON object and returns it as a HistoryEvent. The
 * function lists a field descriptor for each JSON key it knows and registers all of them in one
 * object descriptor. It then walks the object's keys in whatever order the input gives them. Each
 * nested details object is handed to its own document reader, using the same deserializer. Plain
 * values (the two ids, the timestamp and the type) are read in place. Values gather in a builder,
 * which is corrected and built only after the whole object has been read.
 */
package aws.sdk.kotlin.services.sfn.transform

import aws.sdk.kotlin.services.sfn.model.HistoryEvent
import aws.sdk.kotlin.services.sfn.model.HistoryEventType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

/**
 * The deserializer must be positioned at the start of a history event object. The call consumes
 * that whole object, including any nested details objects, and leaves the deserializer just after
 * it. Keys missing from the input leave the matching builder property at its default.
 */
public fun deserializeHistoryEventDocument(deserializer: Deserializer): HistoryEvent {
    // Collects the values as keys are found. Because the builder is only finished at the end, keys
    // can arrive in any order.
    val builder = HistoryEvent.Builder()
    // Each descriptor pairs a JSON key with the kind of value expected under it. These are local
    // vals built anew on every call, so no descriptor state carries over between events.
    val ACTIVITYFAILEDEVENTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("activityFailedEventDetails"))
    val ACTIVITYSCHEDULEFAILEDEVENTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("activityScheduleFailedEventDetails"))
    val ACTIVITYSCHEDULEDEVENTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("activityScheduledEventDetails"))
    val ACTIVITYSTARTEDEVENTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("activityStartedEventDetails"))
    val ACTIVITYSUCCEEDEDEVENTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("activitySucceededEventDetails"))
    val ACTIVITYTIMEDOUTEVENTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("activityTimedOutEventDetails"))
    val EXECUTIONABORTEDEVENTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("executionAbortedEventDetails"))
    val EXECUTIONFAILEDEVENTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("executionFailedEventDetails"))
    val EXECUTIONSTARTEDEVENTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("executionStartedEventDetails"))
    val EXECUTIONSUCCEEDEDEVENTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("executionSucceededEventDetails"))
    val EXECUTIONTIMEDOUTEVENTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("executionTimedOutEventDetails"))
    // The id is declared as a Long kind rather than a Struct, so its branch below reads a number
    // directly instead of calling a nested reader.
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("id"))
    val LAMBDAFUNCTIONFAILEDEVENTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("lambdaFunctionFailedEventDetails"))
    val LAMBDAFUNCTIONSCHEDULEFAILEDEVENTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("lambdaFunctionScheduleFailedEventDetails"))
    val LAMBDAFUNCTIONSCHEDULEDEVENTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("lambdaFunctionScheduledEventDetails"))
    val LAMBDAFUNCTIONSTARTFAILEDEVENTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("lambdaFunctionStartFailedEventDetails"))
    val LAMBDAFUNCTIONSUCCEEDEDEVENTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("lambdaFunctionSucceededEventDetails"))
    val LAMBDAFUNCTIONTIMEDOUTEVENTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("lambdaFunctionTimedOutEventDetails"))
    val MAPITERATIONABORTEDEVENTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("mapIterationAbortedEventDetails"))
    val MAPITERATIONFAILEDEVENTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("mapIterationFailedEventDetails"))
    val MAPITERATIONSTARTEDEVENTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("mapIterationStartedEventDetails"))
    val MAPITERATIONSUCCEEDEDEVENTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("mapIterationSucceededEventDetails"))
    val MAPRUNFAILEDEVENTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("mapRunFailedEventDetails"))
    val MAPRUNSTARTEDEVENTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("mapRunStartedEventDetails"))
    val MAPSTATESTARTEDEVENTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("mapStateStartedEventDetails"))
    // previousEventId is also a Long, read the same way as id.
    val PREVIOUSEVENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("previousEventId"))
    val STATEENTEREDEVENTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("stateEnteredEventDetails"))
    val STATEEXITEDEVENTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("stateExitedEventDetails"))
    val TASKFAILEDEVENTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("taskFailedEventDetails"))
    val TASKSCHEDULEDEVENTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("taskScheduledEventDetails"))
    val TASKSTARTFAILEDEVENTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("taskStartFailedEventDetails"))
    val TASKSTARTEDEVENTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("taskStartedEventDetails"))
    val TASKSUBMITFAILEDEVENTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("taskSubmitFailedEventDetails"))
    val TASKSUBMITTEDEVENTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("taskSubmittedEventDetails"))
    val TASKSUCCEEDEDEVENTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("taskSucceededEventDetails"))
    val TASKTIMEDOUTEVENTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("taskTimedOutEventDetails"))
    // Declared as a Timestamp kind, but the branch below reads it as text and converts it itself.
    val TIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("timestamp"))
    // Declared as an Enum kind; its branch below reads the raw string and maps it through
    // HistoryEventType.fromValue.
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("type"))
    // A descriptor's index, used in the when branches below, is assigned when the descriptor is
    // registered here. Any new key therefore needs both a descriptor and a field(...) entry, or
    // its branch can never match. Reordering these lines changes the indexes but not the
    // behaviour, because the branches compare against each descriptor's own index, not against
    // fixed numbers.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTIVITYFAILEDEVENTDETAILS_DESCRIPTOR)
        field(ACTIVITYSCHEDULEFAILEDEVENTDETAILS_DESCRIPTOR)
        field(ACTIVITYSCHEDULEDEVENTDETAILS_DESCRIPTOR)
        field(ACTIVITYSTARTEDEVENTDETAILS_DESCRIPTOR)
        field(ACTIVITYSUCCEEDEDEVENTDETAILS_DESCRIPTOR)
        field(ACTIVITYTIMEDOUTEVENTDETAILS_DESCRIPTOR)
        field(EXECUTIONABORTEDEVENTDETAILS_DESCRIPTOR)
        field(EXECUTIONFAILEDEVENTDETAILS_DESCRIPTOR)
        field(EXECUTIONSTARTEDEVENTDETAILS_DESCRIPTOR)
        field(EXECUTIONSUCCEEDEDEVENTDETAILS_DESCRIPTOR)
        field(EXECUTIONTIMEDOUTEVENTDETAILS_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(LAMBDAFUNCTIONFAILEDEVENTDETAILS_DESCRIPTOR)
        field(LAMBDAFUNCTIONSCHEDULEFAILEDEVENTDETAILS_DESCRIPTOR)
        field(LAMBDAFUNCTIONSCHEDULEDEVENTDETAILS_DESCRIPTOR)
        field(LAMBDAFUNCTIONSTARTFAILEDEVENTDETAILS_DESCRIPTOR)
        field(LAMBDAFUNCTIONSUCCEEDEDEVENTDETAILS_DESCRIPTOR)
        field(LAMBDAFUNCTIONTIMEDOUTEVENTDETAILS_DESCRIPTOR)
        field(MAPITERATIONABORTEDEVENTDETAILS_DESCRIPTOR)
        field(MAPITERATIONFAILEDEVENTDETAILS_DESCRIPTOR)
        field(MAPITERATIONSTARTEDEVENTDETAILS_DESCRIPTOR)
        field(MAPITERATIONSUCCEEDEDEVENTDETAILS_DESCRIPTOR)
        field(MAPRUNFAILEDEVENTDETAILS_DESCRIPTOR)
        field(MAPRUNSTARTEDEVENTDETAILS_DESCRIPTOR)
        field(MAPSTATESTARTEDEVENTDETAILS_DESCRIPTOR)
        field(PREVIOUSEVENTID_DESCRIPTOR)
        field(STATEENTEREDEVENTDETAILS_DESCRIPTOR)
        field(STATEEXITEDEVENTDETAILS_DESCRIPTOR)
        field(TASKFAILEDEVENTDETAILS_DESCRIPTOR)
        field(TASKSCHEDULEDEVENTDETAILS_DESCRIPTOR)
        field(TASKSTARTFAILEDEVENTDETAILS_DESCRIPTOR)
        field(TASKSTARTEDEVENTDETAILS_DESCRIPTOR)
        field(TASKSUBMITFAILEDEVENTDETAILS_DESCRIPTOR)
        field(TASKSUBMITTEDEVENTDETAILS_DESCRIPTOR)
        field(TASKSUCCEEDEDEVENTDETAILS_DESCRIPTOR)
        field(TASKTIMEDOUTEVENTDETAILS_DESCRIPTOR)
        field(TIMESTAMP_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    // Enters the JSON object described by OBJ_DESCRIPTOR. The lambda runs with the struct's field
    // iterator as its receiver, which is why findNextFieldIndex, deserializeLong,
    // deserializeString and skipValue are called without a qualifier.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The label lets the null branch inside the when leave this loop directly. Without it, the
        // loop would never end once the object's keys run out.
        loop@while (true) {
            // Each turn reads the next key and maps it to the index of the descriptor with that
            // JSON name. If the same key appears twice, the later value overwrites the earlier one
            // in the builder.
            when (findNextFieldIndex()) {
                // Nested struct values are read by passing the same deserializer to a dedicated
                // document reader. That reader consumes the nested object at the current position
                // and returns, so the next turn of this loop resumes with the next key of the
                // outer object.
                ACTIVITYFAILEDEVENTDETAILS_DESCRIPTOR.index -> builder.activityFailedEventDetails = deserializeActivityFailedEventDetailsDocument(deserializer)
                ACTIVITYSCHEDULEFAILEDEVENTDETAILS_DESCRIPTOR.index -> builder.activityScheduleFailedEventDetails = deserializeActivityScheduleFailedEventDetailsDocument(deserializer)
                ACTIVITYSCHEDULEDEVENTDETAILS_DESCRIPTOR.index -> builder.activityScheduledEventDetails = deserializeActivityScheduledEventDetailsDocument(deserializer)
                ACTIVITYSTARTEDEVENTDETAILS_DESCRIPTOR.index -> builder.activityStartedEventDetails = deserializeActivityStartedEventDetailsDocument(deserializer)
                ACTIVITYSUCCEEDEDEVENTDETAILS_DESCRIPTOR.index -> builder.activitySucceededEventDetails = deserializeActivitySucceededEventDetailsDocument(deserializer)
                ACTIVITYTIMEDOUTEVENTDETAILS_DESCRIPTOR.index -> builder.activityTimedOutEventDetails = deserializeActivityTimedOutEventDetailsDocument(deserializer)
                EXECUTIONABORTEDEVENTDETAILS_DESCRIPTOR.index -> builder.executionAbortedEventDetails = deserializeExecutionAbortedEventDetailsDocument(deserializer)
                EXECUTIONFAILEDEVENTDETAILS_DESCRIPTOR.index -> builder.executionFailedEventDetails = deserializeExecutionFailedEventDetailsDocument(deserializer)
                EXECUTIONSTARTEDEVENTDETAILS_DESCRIPTOR.index -> builder.executionStartedEventDetails = deserializeExecutionStartedEventDetailsDocument(deserializer)
                EXECUTIONSUCCEEDEDEVENTDETAILS_DESCRIPTOR.index -> builder.executionSucceededEventDetails = deserializeExecutionSucceededEventDetailsDocument(deserializer)
                EXECUTIONTIMEDOUTEVENTDETAILS_DESCRIPTOR.index -> builder.executionTimedOutEventDetails = deserializeExecutionTimedOutEventDetailsDocument(deserializer)
                // Reads a JSON number into id. A value that is not a number fails inside
                // deserializeLong and aborts the whole event.
                ID_DESCRIPTOR.index -> builder.id = deserializeLong()
                LAMBDAFUNCTIONFAILEDEVENTDETAILS_DESCRIPTOR.index -> builder.lambdaFunctionFailedEventDetails = deserializeLambdaFunctionFailedEventDetailsDocument(deserializer)
                LAMBDAFUNCTIONSCHEDULEFAILEDEVENTDETAILS_DESCRIPTOR.index -> builder.lambdaFunctionScheduleFailedEventDetails = deserializeLambdaFunctionScheduleFailedEventDetailsDocument(deserializer)
                LAMBDAFUNCTIONSCHEDULEDEVENTDETAILS_DESCRIPTOR.index -> builder.lambdaFunctionScheduledEventDetails = deserializeLambdaFunctionScheduledEventDetailsDocument(deserializer)
                LAMBDAFUNCTIONSTARTFAILEDEVENTDETAILS_DESCRIPTOR.index -> builder.lambdaFunctionStartFailedEventDetails = deserializeLambdaFunctionStartFailedEventDetailsDocument(deserializer)
                LAMBDAFUNCTIONSUCCEEDEDEVENTDETAILS_DESCRIPTOR.index -> builder.lambdaFunctionSucceededEventDetails = deserializeLambdaFunctionSucceededEventDetailsDocument(deserializer)
                LAMBDAFUNCTIONTIMEDOUTEVENTDETAILS_DESCRIPTOR.index -> builder.lambdaFunctionTimedOutEventDetails = deserializeLambdaFunctionTimedOutEventDetailsDocument(deserializer)
                // All four map-iteration keys share one nested reader, because their details have
                // the same shape. Only the key decides which builder property receives the result;
                // for example, "mapIterationFailedEventDetails" lands in
                // mapIterationFailedEventDetails even though the reader is the same as for
                // aborted.
                MAPITERATIONABORTEDEVENTDETAILS_DESCRIPTOR.index -> builder.mapIterationAbortedEventDetails = deserializeMapIterationEventDetailsDocument(deserializer)
                MAPITERATIONFAILEDEVENTDETAILS_DESCRIPTOR.index -> builder.mapIterationFailedEventDetails = deserializeMapIterationEventDetailsDocument(deserializer)
                MAPITERATIONSTARTEDEVENTDETAILS_DESCRIPTOR.index -> builder.mapIterationStartedEventDetails = deserializeMapIterationEventDetailsDocument(deserializer)
                MAPITERATIONSUCCEEDEDEVENTDETAILS_DESCRIPTOR.index -> builder.mapIterationSucceededEventDetails = deserializeMapIterationEventDetailsDocument(deserializer)
                // Map run failures and map run starts each have their own reader, unlike the
                // shared map-iteration reader above.
                MAPRUNFAILEDEVENTDETAILS_DESCRIPTOR.index -> builder.mapRunFailedEventDetails = deserializeMapRunFailedEventDetailsDocument(deserializer)
                MAPRUNSTARTEDEVENTDETAILS_DESCRIPTOR.index -> builder.mapRunStartedEventDetails = deserializeMapRunStartedEventDetailsDocument(deserializer)
                MAPSTATESTARTEDEVENTDETAILS_DESCRIPTOR.index -> builder.mapStateStartedEventDetails = deserializeMapStateStartedEventDetailsDocument(deserializer)
                // Fills previousEventId from a JSON number, in the same way as id.
                PREVIOUSEVENTID_DESCRIPTOR.index -> builder.previousEventId = deserializeLong()
                // State entered and state exited details are read by separate readers and stored
                // in separate properties, so an event can carry either one.
                STATEENTEREDEVENTDETAILS_DESCRIPTOR.index -> builder.stateEnteredEventDetails = deserializeStateEnteredEventDetailsDocument(deserializer)
                STATEEXITEDEVENTDETAILS_DESCRIPTOR.index -> builder.stateExitedEventDetails = deserializeStateExitedEventDetailsDocument(deserializer)
                // The task details keys each map to their own reader and builder property. Adding
                // a new task outcome means adding a descriptor, a registration and a branch here.
                TASKFAILEDEVENTDETAILS_DESCRIPTOR.index -> builder.taskFailedEventDetails = deserializeTaskFailedEventDetailsDocument(deserializer)
                TASKSCHEDULEDEVENTDETAILS_DESCRIPTOR.index -> builder.taskScheduledEventDetails = deserializeTaskScheduledEventDetailsDocument(deserializer)
                TASKSTARTFAILEDEVENTDETAILS_DESCRIPTOR.index -> builder.taskStartFailedEventDetails = deserializeTaskStartFailedEventDetailsDocument(deserializer)
                TASKSTARTEDEVENTDETAILS_DESCRIPTOR.index -> builder.taskStartedEventDetails = deserializeTaskStartedEventDetailsDocument(deserializer)
                TASKSUBMITFAILEDEVENTDETAILS_DESCRIPTOR.index -> builder.taskSubmitFailedEventDetails = deserializeTaskSubmitFailedEventDetailsDocument(deserializer)
                TASKSUBMITTEDEVENTDETAILS_DESCRIPTOR.index -> builder.taskSubmittedEventDetails = deserializeTaskSubmittedEventDetailsDocument(deserializer)
                TASKSUCCEEDEDEVENTDETAILS_DESCRIPTOR.index -> builder.taskSucceededEventDetails = deserializeTaskSucceededEventDetailsDocument(deserializer)
                TASKTIMEDOUTEVENTDETAILS_DESCRIPTOR.index -> builder.taskTimedOutEventDetails = deserializeTaskTimedOutEventDetailsDocument(deserializer)
                // The value is taken as text and converted as seconds since the epoch. For
                // example, 1700000000.5 becomes the instant half a second after 1700000000
                // seconds.
                TIMESTAMP_DESCRIPTOR.index -> builder.timestamp = deserializeString().let { Instant.fromEpochSeconds(it) }
                // The type string is converted through HistoryEventType.fromValue. How that call
                // treats a string it does not recognise is decided there, not here.
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString().let { HistoryEventType.fromValue(it) }
                // Null means the object has no more keys, so the loop ends. Any other index that
                // matches no branch, such as one for a key with no registered descriptor, goes to
                // the next branch. That branch skips the value, including all of its nested
                // content, so unknown keys do not stop the read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs once all keys have been read and before build, so any values correctErrors sets or
    // adjusts are part of the returned event.
    builder.correctErrors()
    // Produces the HistoryEvent from everything collected. Properties whose keys never appeared
    // keep the builder's defaults.
    return builder.build()
}
