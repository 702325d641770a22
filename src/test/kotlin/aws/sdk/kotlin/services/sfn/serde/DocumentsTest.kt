/*
 * Exercises the JSON readers directly. Document readers get a fresh JsonDeserializer from read,
 * and operation deserializers and serializers go through the answer, wire and context helpers as
 * they stand. The tests cover plain and nested members, null list items and null members, deeply
 * nested unknown keys, unknown enum strings, fractional and negative epoch timestamps, and
 * requests with no member set.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.*
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.time.Instant
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class DocumentsTest {
    /**
     * Gives each call a new deserializer over the string's UTF-8 bytes, because parsing consumes
     * the reader.
     */
    private fun read(json: String) = JsonDeserializer(json.encodeToByteArray())

    @Test
    fun documentsThatNoOperationReads() {
        val failure = """{"cause":"C","error":"E"}"""
        // All seven failure documents share one payload and must each yield "C" to "E". The
        // map-run reader is called as an extension on the deserializer instead of taking it as an
        // argument.
        listOf(
            deserializeActivityScheduleFailedEventDetailsDocument(read(failure)).let { it.cause to it.error },
            deserializeActivityTimedOutEventDetailsDocument(read(failure)).let { it.cause to it.error },
            deserializeLambdaFunctionFailedEventDetailsDocument(read(failure)).let { it.cause to it.error },
            deserializeLambdaFunctionScheduleFailedEventDetailsDocument(read(failure)).let { it.cause to it.error },
            deserializeLambdaFunctionStartFailedEventDetailsDocument(read(failure)).let { it.cause to it.error },
            deserializeLambdaFunctionTimedOutEventDetailsDocument(read(failure)).let { it.cause to it.error },
            read(failure).deserializeMapRunFailedEventDetailsDocument().let { it.cause to it.error },
        ).forEach { assertEquals("C" to "E", it) }

        // The nested inputDetails object is read by its own reader, giving truncated = true.
        val scheduled = deserializeActivityScheduledEventDetailsDocument(read(
            """{"resource":"arn:a","input":"{}","inputDetails":{"truncated":true},"timeoutInSeconds":60,"heartbeatInSeconds":5}"""))
        // The lists are compared as List<Any?>, where boxed 60 and 60L are not equal, so the Long
        // literals pin these members to Long.
        assertEquals(listOf<Any?>("arn:a", "{}", true, 60L, 5L),
            with(scheduled) { listOf(resource, input, inputDetails?.truncated, timeoutInSeconds, heartbeatInSeconds) })
        // The nested taskCredentials object exercises deserializeTaskCredentialsDocument inside
        // another document.
        val lambda = deserializeLambdaFunctionScheduledEventDetailsDocument(read(
            """{"resource":"arn:f","input":"{}","inputDetails":{"truncated":false},"timeoutInSeconds":9,"taskCredentials":{"roleArn":"arn:r"}}"""))
        assertEquals(listOf<Any?>("arn:f", "{}", false, 9L, "arn:r"),
            with(lambda) { listOf(resource, input, inputDetails?.truncated, timeoutInSeconds, taskCredentials?.roleArn) })
        assertEquals("w1", deserializeActivityStartedEventDetailsDocument(read("""{"workerName":"w1"}""")).workerName)
        val output = """{"output":"[]","outputDetails":{"truncated":true}}"""
        assertEquals("[]" to true, deserializeActivitySucceededEventDetailsDocument(read(output)).let { it.output to it.outputDetails?.truncated })
        assertEquals("[]" to true, deserializeLambdaFunctionSucceededEventDetailsDocument(read(output)).let { it.output to it.outputDetails?.truncated })
        assertEquals(true, deserializeAssignedVariablesDetailsDocument(read("""{"truncated":true}""")).truncated)
        assertEquals(MapRunRedrivenEventDetails { mapRunArn = "arn:m"; redriveCount = 2 },
            deserializeMapRunRedrivenEventDetailsDocument(read("""{"mapRunArn":"arn:m","redriveCount":2}""")))
        assertEquals(MapRunStartedEventDetails { mapRunArn = "arn:m" },
            deserializeMapRunStartedEventDetailsDocument(read("""{"mapRunArn":"arn:m"}""")))
        assertEquals(MapStateStartedEventDetails { length = 7 }, deserializeMapStateStartedEventDetailsDocument(read("""{"length":7}""")))

        // startDate 1 and stopDate 2 are epoch seconds, giving Instant.fromEpochSeconds(1) and
        // (2).
        val item = deserializeMapRunListItemDocument(read(
            """{"executionArn":"arn:e","mapRunArn":"arn:m","stateMachineArn":"arn:s","startDate":1,"stopDate":2}"""))
        assertEquals(listOf<Any?>("arn:e", "arn:m", "arn:s", Instant.fromEpochSeconds(1), Instant.fromEpochSeconds(2)),
            with(item) { listOf(executionArn, mapRunArn, stateMachineArn, startDate, stopDate) })

        // The line breaks and spaces inside the raw string are ordinary JSON whitespace between
        // keys.
        val inspection = deserializeInspectionDataDocument(read(
            """{"input":"i","afterArguments":"a1","afterInputPath":"a2","afterItemBatcher":"a3","afterItemSelector":"a4",
               "afterItemsPath":"a5","afterItemsPointer":"a6","afterParameters":"a7","afterResultPath":"a8",
               "afterResultSelector":"a9","result":"r","variables":"v","maxConcurrency":3,"toleratedFailureCount":4,
               "toleratedFailurePercentage":2.5,"errorDetails":{"catchIndex":1,"retryIndex":2,"retryBackoffIntervalSeconds":3},
               "request":{"protocol":"https","method":"GET","url":"u","headers":"h","body":"b"},
               "response":{"protocol":"https","statusCode":"200","statusMessage":"OK","headers":"h2","body":"b2"}}"""))
        // Numbers compare by boxed type: maxConcurrency and toleratedFailureCount are Int (3 and
        // 4), and toleratedFailurePercentage is Float, so 2.5 must be written as 2.5f.
        assertEquals(listOf<Any?>("i", "a1", "a2", "a3", "a4", "a5", "a6", "a7", "a8", "a9", "r", "v", 3, 4, 2.5f),
            with(inspection) {
                listOf(input, afterArguments, afterInputPath, afterItemBatcher, afterItemSelector, afterItemsPath, afterItemsPointer,
                    afterParameters, afterResultPath, afterResultSelector, result, variables, maxConcurrency, toleratedFailureCount,
                    toleratedFailurePercentage)
            })
        assertEquals(listOf(1, 2, 3), with(inspection.errorDetails!!) { listOf(catchIndex, retryIndex, retryBackoffIntervalSeconds) })
        assertEquals(listOf("https", "GET", "u", "h", "b"), with(inspection.request!!) { listOf(protocol, method, url, headers, body) })
        assertEquals(listOf("https", "200", "OK", "h2", "b2"), with(inspection.response!!) { listOf(protocol, statusCode, statusMessage, headers, body) })
    }

    @Test
    fun nullsAndUnknownMembers() {
        // A null item of a list whose items are required fails the whole response.
        assertThrows<DeserializationException> {
            // One null among the list's items is enough to throw.
            ListActivitiesOperationDeserializer().answer("""{"activities":[{"activityArn":"arn:a"},null]}""")
        }
        assertThrows<DeserializationException> {
            // A null inside a list that is a map value fails the same way.
            DescribeStateMachineOperationDeserializer().answer("""{"variableReferences":{"s1":["a",null]}}""")
        }
        // A null routing item is passed over; an unknown member, however nested, is skipped; a null member stays unset.
        val alias = DescribeStateMachineAliasOperationDeserializer().answer(
            """{"extra":{"deep":[1,{"x":[]}],"more":"y"},"routingConfiguration":[null,{"stateMachineVersionArn":"arn:v","weight":100},null],
               "name":null,"description":"kept"}""")
        // Of the three items, the two nulls are dropped and only the middle entry remains.
        assertEquals(listOf("arn:v" to 100), alias.routingConfiguration!!.map { it.stateMachineVersionArn to it.weight })
        // An explicit JSON null leaves the member unset instead of failing.
        assertEquals(null, alias.name)
        // The unknown "extra" object, with its nested arrays and objects, was skipped without
        // disturbing the keys after it.
        assertEquals("kept", alias.description)
    }

    @Test
    fun enumsAndTimestamps() {
        // PAUSED is not a known MapRunStatus, so the status keeps the raw string inside
        // SdkUnknown.
        val response = DescribeMapRunOperationDeserializer().answer("""{"status":"PAUSED","startDate":90.25,"stopDate":-1.5}""")
        assertEquals(MapRunStatus.SdkUnknown("PAUSED"), response.status)
        assertEquals("PAUSED", response.status?.value)
        // 90.25 seconds splits into 90 whole seconds plus 0.25 s, which is 250,000,000 ns.
        assertEquals(Instant.fromEpochSeconds(90, 250_000_000), response.startDate)
        // -1.5 seconds is stored as -2 seconds plus 0.5 s (500,000,000 ns), so the nanosecond part
        // stays non-negative.
        assertEquals(Instant.fromEpochSeconds(-2, 500_000_000), response.stopDate)
        // ExecutionStatus matching is also case-sensitive, so lower-case "running" becomes
        // SdkUnknown.
        assertEquals(ExecutionStatus.SdkUnknown("running"),
            ListExecutionsOperationDeserializer().answer("""{"executions":[{"status":"running"}]}""").executions!!.single().status)
    }

    @Test
    fun requestWithNoMemberSetGivesAnEmptyObject() {
        // Even with no member set, the body is the empty object {} rather than an empty payload.
        assertEquals("""POST / application/x-amz-json-1.0 {}""", StopExecutionOperationSerializer().serialize(context, StopExecutionRequest {}).wire())
        assertEquals("""POST / application/x-amz-json-1.0 {}""", UntagResourceOperationSerializer().serialize(context, UntagResourceRequest {}).wire())
    }
}
