/*
 * Checks that Gson, with the Integer, Boolean and String adapters registered, reads null, empty
 * and mistyped JSON values as defaults or conversions, and rejects malformed ones.
 */
package app.json

import app.json.adapters.BooleanAdapter
import app.json.adapters.IntegerAdapter
import app.json.adapters.StringAdapter
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class JsonAdaptersTest {
    class Entity(val count: Int? = null, val flag: Boolean? = null, val name: String? = null)

    /**
     * Kotlin's nullable Int and Boolean fields are java.lang.Integer and java.lang.Boolean, so the
     * adapters are registered for the boxed classes through javaObjectType.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(Int::class.javaObjectType, IntegerAdapter())
        .registerTypeAdapter(Boolean::class.javaObjectType, BooleanAdapter())
        .registerTypeAdapter(String::class.java, StringAdapter())
        .create()

    private fun parse(json: String) = gson.fromJson(json, Entity::class.java)

    @Test
    fun emptyAndNullValuesReadAsDefaults() {
        val e = parse("""{"count":null,"flag":"null","name":null}""")
        assertEquals(0, e.count)
        assertEquals(false, e.flag)
        assertEquals("", e.name)
        assertEquals(0, parse("""{"count":""}""").count)
    }

    @Test
    fun numbersAndTextFollowTheRules() {
        assertEquals(12, parse("""{"count":"12"}""").count)
        assertEquals("12", parse("""{"name":12}""").name)
        assertEquals(true, parse("""{"flag":1}""").flag)
        // Among these cases, the number 1 and the string TRUE read as true, while 2 and yes read
        // as false.
        assertEquals(false, parse("""{"flag":2}""").flag)
        assertEquals(true, parse("""{"flag":"TRUE"}""").flag)
        assertEquals(false, parse("""{"flag":"yes"}""").flag)
    }

    @Test
    fun malformedValuesAreRejected() {
        assertThrows(NumberFormatException::class.java) { parse("""{"count":"12a"}""") }
        assertThrows(JsonParseException::class.java) { parse("""{"flag":{}}""") }
    }
}
