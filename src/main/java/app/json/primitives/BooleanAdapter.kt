/*
 * Gson adapter that reads booleans leniently and writes a null Boolean as false.
 */
package app.json.primitives

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class BooleanAdapter : TypeAdapter<Boolean>() {
    override fun write(out: JsonWriter?, value: Boolean?) {
        out?.value(value ?: false)
    }

    /**
     * A null reader gives a null peek and falls to the else branch, so it throws
     * JsonParseException just as an array or object token does.
     */
    override fun read(reader: JsonReader?): Boolean = when (reader?.peek()) {
        JsonToken.BOOLEAN -> reader!!.nextBoolean()
        JsonToken.NULL -> {
            reader!!.nextNull()
            false
        }
        // Only exactly 1 counts as true; 0 and 2 both read as false.
        JsonToken.NUMBER -> reader!!.nextInt() == 1
        // Any other text, such as "yes", reads as false.
        JsonToken.STRING -> reader!!.nextString().let { !it.isNullOrEmpty() && it != "\"\"" && !it.equals(
            "null", ignoreCase = true) && (it.equals("true", ignoreCase = true) || it == "1")  }
        else -> throw JsonParseException("parse boolean error")
    }
}
