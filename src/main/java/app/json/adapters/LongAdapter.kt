/*
 * Gson adapter for nullable longs: numbers and numeric strings are read, null tokens and null-like
 * strings become 0, and null is written as 0. A null reader or any other token type throws
 * JsonParseException.
 */
package app.json.adapters

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

class LongAdapter : TypeAdapter<Long?>() {
    @Throws(IOException::class)
    override fun read(reader: JsonReader?): Long? {
        when (reader?.peek()) {
            // The null token is consumed without returning, so control falls through to the 0 at
            // the end.
            JsonToken.NULL -> reader!!.nextNull()
            // nextLong throws NumberFormatException on a number with a fractional part, such as
            // 1.5.
            JsonToken.NUMBER -> return reader!!.nextLong()
            JsonToken.STRING -> {
                val value = reader!!.nextString()
                if (value.isNullOrEmpty() ||
                    "\"\"" == value ||
                    value.equals("null", ignoreCase = true)
                ) return 0
                // toLong throws NumberFormatException on non-numeric or out-of-range text.
                return value.toLong()
            }
            else -> throw JsonParseException("parse Long error")
        }
        return 0.toLong()
    }

    @Throws(IOException::class)
    fun writeValue(writer: JsonWriter?, value: Long?) {
        writer?.value(value ?: 0L)
    }

    @Throws(IOException::class)
    override fun write(writer: JsonWriter?, value: Long?) {
        writeValue(writer, value)
    }
}
