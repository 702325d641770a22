/*
 * Checks how model values behave. It covers DSL construction, copy with a block, structural
 * equality and hash codes, redaction of sensitive members in toString, the build-time check for
 * required members, what correctErrors fills in, and how enums are parsed from wire strings.
 */
package aws.sdk.kotlin.services.sfn.model

import aws.smithy.kotlin.runtime.time.Instant
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ModelValuesTest {
    @Test
    fun dslCopyAndEquality() {
        val details = MapRunRedrivenEventDetails { mapRunArn = "arn:m"; redriveCount = 1 }
        // copy applies its block to a new object, and the next line shows the source keeps
        // redriveCount 1.
        val copied = details.copy { redriveCount = 2 }
        assertEquals(1, details.redriveCount)
        assertEquals(MapRunRedrivenEventDetails { mapRunArn = "arn:m"; redriveCount = 2 }, copied)
        // Two equal copies made separately must also give equal hash codes.
        assertEquals(copied.hashCode(), details.copy { redriveCount = 2 }.hashCode())
        assertNotEquals(details, copied)
        // An explicit redriveCount of 0 differs from leaving it unset, so this member has no zero
        // default.
        assertNotEquals(MapRunRedrivenEventDetails { redriveCount = 0 }, MapRunRedrivenEventDetails { })

        val failed = ExecutionFailedEventDetails { cause = "secret"; error = "E" }
        assertEquals(failed, failed.copy())
        // Both cause and error print as the redaction marker instead of their values.
        assertEquals("ExecutionFailedEventDetails(cause=*** Sensitive Data Redacted ***,error=*** Sensitive Data Redacted ***)", failed.toString())
        assertEquals(DeleteStateMachineRequest { stateMachineArn = "a" }, DeleteStateMachineRequest { }.copy { stateMachineArn = "a" })
        // Here length set to 0 equals an empty object, which is the opposite of redriveCount
        // above: unset length reads as 0.
        assertEquals(MapStateStartedEventDetails { length = 0 }, MapStateStartedEventDetails { })

        val error = ExecutionAlreadyExists { message = "taken" }
        assertEquals(error, error.copy())
        assertNotEquals(error, error.copy { message = "other" })
        // This error's message is printed as is and is not redacted.
        assertEquals("ExecutionAlreadyExists(message=taken)", error.toString())

        val request = StartSyncExecutionRequest { stateMachineArn = "arn:s"; includedData = IncludedData.MetadataOnly }
        assertEquals("arn:s", request.stateMachineArn)
        // The enum's wire value is the upper-case string METADATA_ONLY.
        assertEquals("METADATA_ONLY", request.includedData?.value)
    }

    @Test
    fun createStateMachineResponseRequiresArnAndDate() {
        // Building without creationDate throws IllegalArgumentException.
        assertThrows<IllegalArgumentException> { CreateStateMachineResponse { stateMachineArn = "arn:s" } }
        val built = CreateStateMachineResponse { creationDate = Instant.fromEpochSeconds(5); stateMachineArn = "arn:s" }
        // copy runs the same required-member check, so clearing creationDate also throws.
        assertThrows<IllegalArgumentException> { built.copy { creationDate = null } }

        // correctErrors fills the missing required members with zero values before build, so build
        // succeeds.
        val corrected = CreateStateMachineResponse.Builder().correctErrors().build()
        assertEquals(Instant.fromEpochSeconds(0), corrected.creationDate)
        assertEquals("", corrected.stateMachineArn)
        // The optional member is left null.
        assertEquals(null, corrected.stateMachineVersionArn)
    }

    @Test
    fun mapRunStatusFromValue() {
        assertEquals(listOf(MapRunStatus.Running, MapRunStatus.Succeeded, MapRunStatus.Failed, MapRunStatus.Aborted),
            listOf("RUNNING", "SUCCEEDED", "FAILED", "ABORTED").map(MapRunStatus::fromValue))
        // Matching is case-sensitive, so lower-case "running" becomes SdkUnknown carrying the raw
        // string.
        assertEquals(MapRunStatus.SdkUnknown("running"), MapRunStatus.fromValue("running"))
        // values() lists the known members in alphabetical order and does not include SdkUnknown.
        assertEquals(listOf(MapRunStatus.Aborted, MapRunStatus.Failed, MapRunStatus.Running, MapRunStatus.Succeeded), MapRunStatus.values())
        // toString gives the member name, not the wire value RUNNING.
        assertEquals("Running", MapRunStatus.Running.toString())
    }
}
