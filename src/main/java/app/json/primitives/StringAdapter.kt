/*
 * Gson adapter for String that never reads or writes JSON null: a null value is written as an
 * empty string, and reading turns null, a two-quote string and "null" in any case into an empty
 * string.
 */
package app.json.primitives

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class StringAdapter : TypeAdapter<String>() {
    override fun write(writer: JsonWriter?, s: String?) {
        writer?.value(s ?: "")
    }

    override fun read(reader: JsonReader?): String = when (reader?.peek()) {
        JsonToken.NULL -> {
            reader!!.nextNull()
            ""
        }
        // A numeric token comes back as text, so 42 reads as "42".
        JsonToken.NUMBER -> reader!!.nextString()
        JsonToken.STRING -> reader!!.nextString().let { result ->
            if (result.isNullOrEmpty() || result == "\"\"" || result.equals("null", ignoreCase = true)) {
                ""
            } else {
                result
            }
        }
        else -> throw JsonParseException("parse Long error")
    }
}
