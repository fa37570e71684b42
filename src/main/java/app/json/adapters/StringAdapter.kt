/*
 * Gson adapter for nullable strings that never yields or writes null: null tokens and null-like
 * text become the empty string. A null reader, or a boolean, object or array token, falls to the
 * else branch and throws JsonParseException.
 */
package app.json.adapters

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

class StringAdapter : TypeAdapter<String?>() {
    @Throws(IOException::class)
    override fun write(writer: JsonWriter?, value: String?) {
        // Null is written as an empty string, so the output never holds JSON null.
        writer?.value(value ?: "")
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader?): String? {
        when (reader?.peek()) {
            JsonToken.NULL -> reader!!.nextNull()
            // A numeric token is returned as its literal text, e.g. 42 becomes "42".
            JsonToken.NUMBER -> return reader!!.nextString()
            JsonToken.STRING -> {
                val value = reader!!.nextString()
                // Empty text, a literal quote pair, or "null" in any case is returned as "".
                if (value.isNullOrEmpty() ||
                    "\"\"" == value ||
                    value.equals("null", ignoreCase = true)
                ) return ""
                return value
            }
            else -> throw JsonParseException("parse Long error")
        }
        // Reached only after the NULL branch consumes its token.
        return ""
    }
}
