// Stand-in for the runtime package aws.smithy.kotlin.runtime.serde.json, written from this project's calls.
// JSON is read and written through jackson-core's streaming JsonParser and JsonGenerator.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.PrimitiveDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import java.io.ByteArrayOutputStream
import java.math.RoundingMode

/**
 * The name of a member in a JSON object.
 */
public class JsonSerialName(public val name: String) : FieldTrait

private val jsonFactory = JsonFactory()

// Given for a member whose name matches no descriptor, so that the caller skips its value.
private const val UNKNOWN_FIELD = Int.MIN_VALUE

// The field's name in a JSON object; a descriptor without one, such as a list's element, has none.
private val SdkFieldDescriptor.serialName: String?
    get() = traits.filterIsInstance<JsonSerialName>().firstOrNull()?.name

/**
 * Reads one JSON document as a single token stream; the iterators it gives for nested objects,
 * arrays and maps all read from that stream.
 */
public class JsonDeserializer(payload: ByteArray) : Deserializer,
    Deserializer.ElementIterator, Deserializer.EntryIterator {
    private val parser = jsonFactory.createParser(payload)

    // One token of look-ahead: after peek(), the parser already stands on the token that next()
    // gives.
    private var peeked = false

    private fun peek(): JsonToken? {
        if (!peeked) {
            parser.nextToken()
            peeked = true
        }
        return parser.currentToken()
    }

    private fun next(): JsonToken? = peek().also { peeked = false }

    private fun expect(vararg tokens: JsonToken): JsonToken {
        val token = next()
        if (token == null || token !in tokens) {
            throw DeserializationException("expected ${tokens.joinToString(" or ")} but found $token")
        }
        return token
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator {
        expect(JsonToken.START_OBJECT)
        return JsonFieldIterator(descriptor)
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator {
        expect(JsonToken.START_ARRAY)
        return this
    }

    override fun deserializeMap(descriptor: SdkFieldDescriptor): Deserializer.EntryIterator {
        expect(JsonToken.START_OBJECT)
        return this
    }

    override fun hasNextElement(): Boolean = hasNextBefore(JsonToken.END_ARRAY)

    override fun hasNextEntry(): Boolean = hasNextBefore(JsonToken.END_OBJECT)

    // False, and the closing token consumed, at the end of the array or object.
    private fun hasNextBefore(end: JsonToken): Boolean {
        if (peek() != end) return true
        next()
        return false
    }

    override fun key(): String {
        expect(JsonToken.FIELD_NAME)
        return parser.currentName()
    }

    override fun nextHasValue(): Boolean = peek() != JsonToken.VALUE_NULL

    override fun deserializeString(): String {
        expect(JsonToken.VALUE_STRING)
        return parser.text
    }

    override fun deserializeInt(): Int {
        expect(JsonToken.VALUE_NUMBER_INT)
        return parser.intValue
    }

    override fun deserializeLong(): Long {
        expect(JsonToken.VALUE_NUMBER_INT)
        return parser.longValue
    }

    override fun deserializeFloat(): Float {
        expect(JsonToken.VALUE_NUMBER_FLOAT, JsonToken.VALUE_NUMBER_INT)
        return parser.floatValue
    }

    override fun deserializeBoolean(): Boolean = expect(JsonToken.VALUE_TRUE, JsonToken.VALUE_FALSE) == JsonToken.VALUE_TRUE

    override fun deserializeNull(): Nothing? {
        expect(JsonToken.VALUE_NULL)
        return null
    }

    // Epoch seconds, possibly fractional: 90.25 is 90 s 250 ms.
    override fun deserializeInstant(format: TimestampFormat): Instant {
        expect(JsonToken.VALUE_NUMBER_FLOAT, JsonToken.VALUE_NUMBER_INT)
        val value = parser.decimalValue
        val seconds = value.setScale(0, RoundingMode.FLOOR)
        return Instant.fromEpochSeconds(seconds.longValueExact(), value.subtract(seconds).movePointRight(9).toInt())
    }

    private inner class JsonFieldIterator(private val descriptor: SdkObjectDescriptor) :
        Deserializer.FieldIterator, PrimitiveDeserializer by this@JsonDeserializer {

        // A member whose value is null is passed over, as if it were absent.
        override fun findNextFieldIndex(): Int? {
            while (true) {
                if (expect(JsonToken.FIELD_NAME, JsonToken.END_OBJECT) == JsonToken.END_OBJECT) return null
                val name = parser.currentName()
                if (peek() == JsonToken.VALUE_NULL) {
                    next()
                    continue
                }
                return descriptor.fields.firstOrNull { it.serialName == name }?.index ?: UNKNOWN_FIELD
            }
        }

        override fun skipValue() {
            val token = next()
            if (token == JsonToken.START_OBJECT || token == JsonToken.START_ARRAY) parser.skipChildren()
        }
    }
}

/**
 * Writes one JSON document.
 */
public class JsonSerializer : Serializer, StructSerializer, ListSerializer {
    private val output = ByteArrayOutputStream()
    private val generator = jsonFactory.createGenerator(output)

    override fun serializeStruct(descriptor: SdkObjectDescriptor): StructSerializer {
        generator.writeStartObject()
        return this
    }

    override fun field(descriptor: SdkFieldDescriptor, value: String) {
        generator.writeStringField(descriptor.serialName, value)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Int) {
        generator.writeNumberField(descriptor.serialName, value)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Long) {
        generator.writeNumberField(descriptor.serialName, value)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Float) {
        generator.writeNumberField(descriptor.serialName, value)
    }

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        generator.writeArrayFieldStart(descriptor.serialName)
        block()
        generator.writeEndArray()
    }

    override fun endStruct() {
        generator.writeEndObject()
    }

    override fun serializeString(value: String) {
        generator.writeString(value)
    }

    public fun toByteArray(): ByteArray {
        generator.flush()
        return output.toByteArray()
    }
}
