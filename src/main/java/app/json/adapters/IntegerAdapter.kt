/*
 * Gson adapter for nullable ints that maps null tokens and null-like strings to 0, parses numeric
 * strings, and writes null as 0. A null reader or a boolean, object or array token throws
 * JsonParseException.
 */
package app.json.adapters

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

class IntegerAdapter : TypeAdapter<Int?>() {
    @Throws(IOException::class)
    override fun read(reader: JsonReader?): Int? {
        return when (reader?.peek()) {
            JsonToken.NULL -> {
                reader!!.nextNull()
                0
            }
            // nextInt throws NumberFormatException when the number is not an exact int, such as
            // 1.5 or 3000000000.
            JsonToken.NUMBER -> reader!!.nextInt()
            JsonToken.STRING -> {
                val value = reader!!.nextString()
                // Empty, quote-pair or "null" text gives 0; otherwise toInt parses the text and
                // throws NumberFormatException on "12a" or out-of-range values.
                if (value.isNullOrEmpty() ||
                    "\"\"" == value || value.equals("null", ignoreCase = true)
                ) {
                    0
                } else value.toInt()
            }
            else -> throw JsonParseException("parse int error")
        }
    }

    @Throws(IOException::class)
    fun writeValue(writer: JsonWriter?, value: Int?) {
        writer?.value(value ?: 0)
    }

    @Throws(IOException::class)
    override fun write(writer: JsonWriter?, value: Int?) {
        writeValue(writer, value)
    }
}
