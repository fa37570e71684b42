/*
 * Gson adapter for Int that returns 0 for JSON null, empty strings, a two-quote string or "null"
 * in any case, parses other strings with toInt, and writes a null Int as 0.
 */
package app.json.primitives

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class IntegerAdapter : TypeAdapter<Int>() {
    override fun write(out: JsonWriter?, value: Int?) {
        out?.value(value ?: 0)
    }

    override fun read(reader: JsonReader?): Int = when (reader?.peek()) {
        JsonToken.NULL -> {
            reader!!.nextNull()
            0
        }
        JsonToken.NUMBER -> reader!!.nextInt()
        JsonToken.STRING -> reader!!.nextString().let { result ->
            if (result.isNullOrEmpty() || result == "\"\"" || result.equals("null", ignoreCase = true)) {
                0
            } else {
                // Text that is not a whole number in Int range, such as "1.5" or "abc", throws
                // NumberFormatException.
                result.toInt()
            }
        }
        else -> throw JsonParseException("parse int error")
    }
}
