/*
 * Runs each Step Functions operation through its JSON serializer and deserializer and compares
 * exact results. Serializer checks flatten the built request with wire() into one string of
 * method, path, Content-Type and body. Every expected string here is POST / with the JSON 1.0
 * content type, and its body members are sorted by name, whatever order the builder set them in.
 * Deserializer checks feed a JSON body through answer(), which defaults to status 200 and no error
 * header, then read back the model. assertErrors then sends each listed type's simple name in the
 * error header with status 400 and expects exactly that class with the body's message.
 */
package aws.sdk.kotlin.services.sfn.serde

import aws.sdk.kotlin.services.sfn.model.*
import aws.smithy.kotlin.runtime.time.Instant
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

/**
 * One test per operation: the request that the serializer builds, the response model that the deserializer
 * reads from the service's answer, and the typed error that each of the operation's error codes gives.
 */
class OperationsTest {
    /**
     * Part of every expected wire string; the comparison is exact, so any change to the
     * Content-Type the serializers set breaks each serializer check.
     */
    private val contentType = "application/x-amz-json-1.0"

    @Test
    fun describeExecution() {
        val request = DescribeExecutionRequest { executionArn = "arn:e"; includedData = IncludedData.MetadataOnly }
        // IncludedData.MetadataOnly goes out as "METADATA_ONLY", and members appear in name order,
        // so executionArn precedes includedData.
        assertEquals("""POST / $contentType {"executionArn":"arn:e","includedData":"METADATA_ONLY"}""",
            DescribeExecutionOperationSerializer().serialize(context, request).wire())

        // Dates arrive as epoch seconds, so 10, 20 and 30 must become Instant.fromEpochSeconds of
        // the same numbers. "input" and "output" are JSON texts held as strings, not nested
        // objects.
        val response = DescribeExecutionOperationDeserializer().answer(
            """{"executionArn":"arn:e","stateMachineArn":"arn:s","name":"run","status":"FAILED","startDate":10,
               "stopDate":20,"input":"{}","inputDetails":{"included":true},"outputDetails":{"included":false},
               "error":"E","cause":"C","redriveCount":2,"redriveDate":30,"redriveStatus":"NOT_REDRIVABLE",
               "redriveStatusReason":"why","mapRunArn":"arn:m","traceHeader":"t","stateMachineAliasArn":"arn:a",
               "stateMachineVersionArn":"arn:v","output":"{}"}""")
        assertEquals(listOf("arn:e", "arn:s", "run", "E", "C", "why", "arn:m", "t", "arn:a", "arn:v", "{}", "{}"),
            with(response) { listOf(executionArn, stateMachineArn, name, error, cause, redriveStatusReason, mapRunArn, traceHeader, stateMachineAliasArn, stateMachineVersionArn, input, output) })
        // Wire enum values such as "FAILED" and "NOT_REDRIVABLE" are expected to map to the
        // PascalCase constants.
        assertEquals(ExecutionStatus.Failed, response.status)
        assertEquals(ExecutionRedriveStatus.NotRedrivable, response.redriveStatus)
        assertEquals(listOf(Instant.fromEpochSeconds(10), Instant.fromEpochSeconds(20), Instant.fromEpochSeconds(30)),
            listOf(response.startDate, response.stopDate, response.redriveDate))
        assertEquals(2, response.redriveCount)
        assertEquals(true, response.inputDetails?.included)
        assertEquals(false, response.outputDetails?.included)

        // Each type is checked on its own, with a fresh answer whose header carries that type's
        // simple name, so the order listed here does not affect the result.
        DescribeExecutionOperationDeserializer().assertErrors(
            KmsInvalidStateException::class, KmsThrottlingException::class, KmsAccessDeniedException::class, InvalidArn::class,
            ExecutionDoesNotExist::class)
    }

    @Test
    fun describeMapRun() {
        assertEquals("""POST / $contentType {"mapRunArn":"arn:m"}""",
            DescribeMapRunOperationSerializer().serialize(context, DescribeMapRunRequest { mapRunArn = "arn:m" }).wire())

        // toleratedFailureCount 3000000000 is above Int.MAX_VALUE (2147483647), so it only
        // survives if read as a Long; 12.5 is exact as a Float.
        val response = DescribeMapRunOperationDeserializer().answer(
            """{"mapRunArn":"arn:m","executionArn":"arn:e","status":"ABORTED","startDate":1,"stopDate":2,
               "maxConcurrency":4,"toleratedFailurePercentage":12.5,"toleratedFailureCount":3000000000,
               "itemCounts":{"pending":1,"running":2,"succeeded":3,"failed":4,"timedOut":5,"aborted":6,"total":21,
                 "resultsWritten":7,"failuresNotRedrivable":8,"pendingRedrive":9},
               "executionCounts":{"pending":11,"running":12,"succeeded":13,"failed":14,"timedOut":15,"aborted":16,
                 "total":81,"resultsWritten":17,"failuresNotRedrivable":18,"pendingRedrive":19},
               "redriveCount":1,"redriveDate":3}""")
        assertEquals(listOf("arn:m", "arn:e"), listOf(response.mapRunArn, response.executionArn))
        assertEquals(MapRunStatus.Aborted, response.status)
        assertEquals(listOf(Instant.fromEpochSeconds(1), Instant.fromEpochSeconds(2), Instant.fromEpochSeconds(3)),
            listOf(response.startDate, response.stopDate, response.redriveDate))
        // Both values are compared against Int literals in one list, so a Long read for either
        // would make the lists unequal.
        assertEquals(listOf(4, 1), listOf(response.maxConcurrency, response.redriveCount))
        assertEquals(12.5f, response.toleratedFailurePercentage)
        assertEquals(3_000_000_000L, response.toleratedFailureCount)
        // The two count objects share one shape. The totals 21 and 81 equal the sums of the six
        // state counts before them, but only the values as read are compared, in the order this
        // list builds them.
        assertEquals(listOf<Long?>(1, 2, 3, 4, 5, 6, 21, 7, 8, 9), with(response.itemCounts!!) {
            listOf(pending, running, succeeded, failed, timedOut, aborted, total, resultsWritten, failuresNotRedrivable, pendingRedrive)
        })
        assertEquals(listOf<Long?>(11, 12, 13, 14, 15, 16, 81, 17, 18, 19), with(response.executionCounts!!) {
            listOf(pending, running, succeeded, failed, timedOut, aborted, total, resultsWritten, failuresNotRedrivable, pendingRedrive)
        })

        DescribeMapRunOperationDeserializer().assertErrors(InvalidArn::class, ResourceNotFound::class)
    }

    @Test
    fun describeStateMachine() {
        // The builder sets stateMachineArn first, yet the expected body starts with includedData,
        // because members are written in name order.
        val request = DescribeStateMachineRequest { stateMachineArn = "arn:s"; includedData = IncludedData.AllData }
        assertEquals("""POST / $contentType {"includedData":"ALL_DATA","stateMachineArn":"arn:s"}""",
            DescribeStateMachineOperationSerializer().serialize(context, request).wire())

        // Nests a logging destination list, encryption settings and a map of string lists. "s2"
        // maps to an empty array, which the assertion below expects to stay in the map as an empty
        // list.
        val response = DescribeStateMachineOperationDeserializer().answer(
            """{"stateMachineArn":"arn:s","name":"sm","status":"DELETING","definition":"{}","roleArn":"arn:r",
               "type":"EXPRESS","creationDate":5,"description":"d","label":"l","revisionId":"r1",
               "loggingConfiguration":{"level":"ERROR","includeExecutionData":true,
                 "destinations":[{"cloudWatchLogsLogGroup":{"logGroupArn":"arn:lg"}}]},
               "tracingConfiguration":{"enabled":true},
               "encryptionConfiguration":{"type":"CUSTOMER_MANAGED_KMS_KEY","kmsKeyId":"k","kmsDataKeyReusePeriodSeconds":300},
               "variableReferences":{"s1":["a","b"],"s2":[]}}""")
        assertEquals(listOf("arn:s", "sm", "{}", "arn:r", "d", "l", "r1"),
            with(response) { listOf(stateMachineArn, name, definition, roleArn, description, label, revisionId) })
        assertEquals(StateMachineStatus.Deleting, response.status)
        assertEquals(StateMachineType.Express, response.type)
        assertEquals(Instant.fromEpochSeconds(5), response.creationDate)
        val logging = response.loggingConfiguration!!
        assertEquals(LogLevel.Error, logging.level)
        assertEquals(true, logging.includeExecutionData)
        // Each destination's log group ARN is reached through two nullable levels, so a missing
        // cloudWatchLogsLogGroup would show up as a null entry and fail the comparison.
        assertEquals(listOf("arn:lg"), logging.destinations!!.map { it.cloudWatchLogsLogGroup?.logGroupArn })
        assertEquals(true, response.tracingConfiguration?.enabled)
        val encryption = response.encryptionConfiguration!!
        assertEquals(EncryptionType.CustomerManagedKmsKey, encryption.type)
        assertEquals("k", encryption.kmsKeyId)
        assertEquals(300, encryption.kmsDataKeyReusePeriodSeconds)
        assertEquals(mapOf("s1" to listOf("a", "b"), "s2" to listOf()), response.variableReferences)

        DescribeStateMachineOperationDeserializer().assertErrors(
            StateMachineDoesNotExist::class, KmsInvalidStateException::class, KmsThrottlingException::class, KmsAccessDeniedException::class,
            InvalidArn::class)
    }

    @Test
    fun describeStateMachineForExecution() {
        assertEquals("""POST / $contentType {"executionArn":"arn:e","includedData":"METADATA_ONLY"}""",
            DescribeStateMachineForExecutionOperationSerializer().serialize(context,
                DescribeStateMachineForExecutionRequest { executionArn = "arn:e"; includedData = IncludedData.MetadataOnly }).wire())

        val response = DescribeStateMachineForExecutionOperationDeserializer().answer(
            """{"stateMachineArn":"arn:s","name":"sm","definition":"{}","roleArn":"arn:r","updateDate":6,
               "mapRunArn":"arn:m","label":"l","revisionId":"r1",
               "loggingConfiguration":{"level":"OFF","destinations":[]},"tracingConfiguration":{"enabled":false},
               "encryptionConfiguration":{"type":"AWS_OWNED_KEY"},"variableReferences":{"s1":["x"]}}""")
        assertEquals(listOf("arn:s", "sm", "{}", "arn:r", "arn:m", "l", "r1"),
            with(response) { listOf(stateMachineArn, name, definition, roleArn, mapRunArn, label, revisionId) })
        assertEquals(Instant.fromEpochSeconds(6), response.updateDate)
        assertEquals(LogLevel.Off, response.loggingConfiguration?.level)
        // An empty "destinations" array must give an empty list, not null.
        assertEquals(listOf<LogDestination>(), response.loggingConfiguration?.destinations)
        assertEquals(false, response.tracingConfiguration?.enabled)
        assertEquals(EncryptionType.AwsOwnedKey, response.encryptionConfiguration?.type)
        assertEquals(mapOf("s1" to listOf("x")), response.variableReferences)

        DescribeStateMachineForExecutionOperationDeserializer().assertErrors(
            KmsInvalidStateException::class, KmsThrottlingException::class, KmsAccessDeniedException::class, InvalidArn::class,
            ExecutionDoesNotExist::class)
    }

    @Test
    fun describeStateMachineAlias() {
        // Routing entries must come back in wire order, each pairing a version ARN with its weight
        // (90, then 10).
        val response = DescribeStateMachineAliasOperationDeserializer().answer(
            """{"stateMachineAliasArn":"arn:a","name":"prod","description":"d","creationDate":7,"updateDate":8,
               "routingConfiguration":[{"stateMachineVersionArn":"arn:v1","weight":90},
                                       {"stateMachineVersionArn":"arn:v2","weight":10}]}""")
        assertEquals(listOf("arn:a", "prod", "d"), listOf(response.stateMachineAliasArn, response.name, response.description))
        assertEquals(listOf(Instant.fromEpochSeconds(7), Instant.fromEpochSeconds(8)), listOf(response.creationDate, response.updateDate))
        assertEquals(listOf("arn:v1" to 90, "arn:v2" to 10), response.routingConfiguration!!.map { it.stateMachineVersionArn to it.weight })

        DescribeStateMachineAliasOperationDeserializer().assertErrors(InvalidArn::class, ResourceNotFound::class, ValidationException::class)
    }

    @Test
    fun listActivities() {
        // maxResults goes out as a JSON number and nextToken as a string, in name order.
        assertEquals("""POST / $contentType {"maxResults":50,"nextToken":"t1"}""",
            ListActivitiesOperationSerializer().serialize(context, ListActivitiesRequest { maxResults = 50; nextToken = "t1" }).wire())

        val response = ListActivitiesOperationDeserializer().answer(
            """{"activities":[{"activityArn":"arn:a1","name":"one","creationDate":1},
                              {"activityArn":"arn:a2","name":"two","creationDate":2}],"nextToken":"t2"}""")
        // Activities keep the order of the array, and creationDate 1 and 2 become epoch-second
        // Instants.
        assertEquals(listOf(Triple("arn:a1", "one", Instant.fromEpochSeconds(1)), Triple("arn:a2", "two", Instant.fromEpochSeconds(2))),
            response.activities!!.map { Triple(it.activityArn, it.name, it.creationDate) })
        assertEquals("t2", response.nextToken)

        ListActivitiesOperationDeserializer().assertErrors(InvalidToken::class)
    }

    @Test
    fun listExecutions() {
        // One entry with status "PENDING_REDRIVE". Its redriveDate 5 is compared third in the date
        // list, after startDate and stopDate.
        val response = ListExecutionsOperationDeserializer().answer(
            """{"executions":[{"executionArn":"arn:e","stateMachineArn":"arn:s","name":"run","status":"PENDING_REDRIVE",
               "startDate":1,"stopDate":2,"mapRunArn":"arn:m","itemCount":3,"redriveCount":4,"redriveDate":5}],
               "nextToken":"t"}""")
        // single() throws unless exactly one entry was read, so an extra or dropped item fails
        // here.
        val item = response.executions!!.single()
        assertEquals(listOf("arn:e", "arn:s", "run", "arn:m"), listOf(item.executionArn, item.stateMachineArn, item.name, item.mapRunArn))
        assertEquals(ExecutionStatus.PendingRedrive, item.status)
        assertEquals(listOf(3, 4), listOf(item.itemCount, item.redriveCount))
        assertEquals(listOf(Instant.fromEpochSeconds(1), Instant.fromEpochSeconds(2), Instant.fromEpochSeconds(5)),
            listOf(item.startDate, item.stopDate, item.redriveDate))
        assertEquals("t", response.nextToken)

        ListExecutionsOperationDeserializer().assertErrors(
            InvalidArn::class, InvalidToken::class, ResourceNotFound::class, StateMachineDoesNotExist::class,
            StateMachineTypeNotSupported::class, ValidationException::class)
    }

    @Test
    fun listStateMachineVersions() {
        val request = ListStateMachineVersionsRequest { stateMachineArn = "arn:s"; maxResults = 10; nextToken = "t1" }
        // The three members were set as stateMachineArn, maxResults, nextToken but come out sorted
        // by name.
        assertEquals("""POST / $contentType {"maxResults":10,"nextToken":"t1","stateMachineArn":"arn:s"}""",
            ListStateMachineVersionsOperationSerializer().serialize(context, request).wire())

        val response = ListStateMachineVersionsOperationDeserializer().answer(
            """{"stateMachineVersions":[{"stateMachineVersionArn":"arn:s:1","creationDate":9}],"nextToken":"t2"}""")
        assertEquals(listOf("arn:s:1" to Instant.fromEpochSeconds(9)),
            response.stateMachineVersions!!.map { it.stateMachineVersionArn to it.creationDate })
        assertEquals("t2", response.nextToken)

        ListStateMachineVersionsOperationDeserializer().assertErrors(InvalidArn::class, InvalidToken::class, ValidationException::class)
    }

    @Test
    fun listStateMachines() {
        // "STANDARD" must map to StateMachineType.Standard for the single listed machine.
        val response = ListStateMachinesOperationDeserializer().answer(
            """{"stateMachines":[{"stateMachineArn":"arn:s","name":"sm","type":"STANDARD","creationDate":4}],"nextToken":"t"}""")
        val item = response.stateMachines!!.single()
        assertEquals(listOf("arn:s", "sm"), listOf(item.stateMachineArn, item.name))
        assertEquals(StateMachineType.Standard, item.type)
        assertEquals(Instant.fromEpochSeconds(4), item.creationDate)
        assertEquals("t", response.nextToken)

        ListStateMachinesOperationDeserializer().assertErrors(InvalidToken::class)
    }

    @Test
    fun startSyncExecution() {
        val request = StartSyncExecutionRequest {
            // input is a JSON text held in a string, so the serializer must escape its quotes,
            // giving "{\"a\":1}" in the expected body.
            stateMachineArn = "arn:s"; name = "run"; input = """{"a":1}"""; traceHeader = "t"; includedData = IncludedData.AllData
        }
        assertEquals("""POST / $contentType {"includedData":"ALL_DATA","input":"{\"a\":1}","name":"run","stateMachineArn":"arn:s","traceHeader":"t"}""",
            StartSyncExecutionOperationSerializer().serialize(context, request).wire())

        // billedDurationInMilliseconds 3000000000 needs a Long, and the wire name
        // billedMemoryUsedInMB is read into billedMemoryUsedInMb.
        val response = StartSyncExecutionOperationDeserializer().answer(
            """{"executionArn":"arn:e","stateMachineArn":"arn:s","name":"run","startDate":1,"stopDate":2,
               "status":"TIMED_OUT","error":"E","cause":"C","input":"{}","output":"[]","traceHeader":"t",
               "inputDetails":{"included":true},"outputDetails":{"included":false},
               "billingDetails":{"billedMemoryUsedInMB":64,"billedDurationInMilliseconds":3000000000}}""")
        assertEquals(listOf("arn:e", "arn:s", "run", "E", "C", "{}", "[]", "t"),
            with(response) { listOf(executionArn, stateMachineArn, name, error, cause, input, output, traceHeader) })
        // "TIMED_OUT" maps to SyncExecutionStatus.TimedOut, an enum separate from ExecutionStatus.
        assertEquals(SyncExecutionStatus.TimedOut, response.status)
        assertEquals(listOf(Instant.fromEpochSeconds(1), Instant.fromEpochSeconds(2)), listOf(response.startDate, response.stopDate))
        assertEquals(listOf(true, false), listOf(response.inputDetails?.included, response.outputDetails?.included))
        assertEquals(64L, response.billingDetails?.billedMemoryUsedInMb)
        assertEquals(3_000_000_000L, response.billingDetails?.billedDurationInMilliseconds)

        StartSyncExecutionOperationDeserializer().assertErrors(
            StateMachineDoesNotExist::class, KmsInvalidStateException::class, KmsThrottlingException::class, KmsAccessDeniedException::class,
            StateMachineDeleting::class, InvalidArn::class, InvalidName::class, StateMachineTypeNotSupported::class, InvalidExecutionInput::class)
    }

    @Test
    fun stopExecution() {
        assertEquals("""POST / $contentType {"cause":"C","error":"E","executionArn":"arn:e"}""",
            StopExecutionOperationSerializer().serialize(context, StopExecutionRequest { executionArn = "arn:e"; error = "E"; cause = "C" }).wire())

        // The response holds only stopDate, so 12 must become Instant.fromEpochSeconds(12).
        assertEquals(Instant.fromEpochSeconds(12), StopExecutionOperationDeserializer().answer("""{"stopDate":12}""").stopDate)

        StopExecutionOperationDeserializer().assertErrors(
            KmsInvalidStateException::class, KmsThrottlingException::class, KmsAccessDeniedException::class, InvalidArn::class,
            ValidationException::class, ExecutionDoesNotExist::class)
    }

    @Test
    fun untagResource() {
        assertEquals("""POST / $contentType {"resourceArn":"arn:r","tagKeys":["a","b"]}""",
            UntagResourceOperationSerializer().serialize(context, UntagResourceRequest { resourceArn = "arn:r"; tagKeys = listOf("a", "b") }).wire())

        // An empty object must deserialize without throwing; the result is not inspected.
        UntagResourceOperationDeserializer().answer("{}")

        UntagResourceOperationDeserializer().assertErrors(InvalidArn::class, ResourceNotFound::class)
    }

    @Test
    fun updateMapRun() {
        // maxConcurrency 0 must still be written rather than dropped. 3_000_000_000 is a Long
        // literal because it exceeds the Int range.
        val request = UpdateMapRunRequest { mapRunArn = "arn:m"; maxConcurrency = 0; toleratedFailureCount = 3_000_000_000; toleratedFailurePercentage = 12.5f }
        // The Float 12.5f prints as 12.5 and the large count as 3000000000, both as bare JSON
        // numbers.
        assertEquals("""POST / $contentType {"mapRunArn":"arn:m","maxConcurrency":0,"toleratedFailureCount":3000000000,"toleratedFailurePercentage":12.5}""",
            UpdateMapRunOperationSerializer().serialize(context, request).wire())

        UpdateMapRunOperationDeserializer().answer("{}")

        UpdateMapRunOperationDeserializer().assertErrors(InvalidArn::class, ResourceNotFound::class, ValidationException::class)
    }

    @Test
    fun createActivity() {
        // creationDate 3 becomes an epoch-second Instant alongside the activity ARN.
        val response = CreateActivityOperationDeserializer().answer("""{"activityArn":"arn:a","creationDate":3}""")
        assertEquals("arn:a", response.activityArn)
        assertEquals(Instant.fromEpochSeconds(3), response.creationDate)

        // Four of these types appear in no other test here: ActivityAlreadyExists,
        // InvalidEncryptionConfiguration, ActivityLimitExceeded and TooManyTags.
        CreateActivityOperationDeserializer().assertErrors(
            ActivityAlreadyExists::class, KmsThrottlingException::class, InvalidEncryptionConfiguration::class, KmsAccessDeniedException::class,
            ActivityLimitExceeded::class, TooManyTags::class, InvalidName::class)
    }
}
