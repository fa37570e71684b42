/*
 * Gson adapter for nullable shorts that maps null tokens and null-like strings to 0, narrows
 * numbers to 16 bits, and writes null as 0. A null reader or any other token type throws
 * JsonParseException.
 */
package app.json.adapters

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

class ShortAdapter : TypeAdapter<Short?>() {
    @Throws(IOException::class)
    override fun read(reader: JsonReader?): Short? {
        when (reader?.peek()) {
            // The null token is consumed without returning, so control falls through to the 0 at
            // the end.
            JsonToken.NULL -> reader!!.nextNull()
            // toShort keeps only the low 16 bits, so 70000 reads as 4464 (70000 - 65536).
            JsonToken.NUMBER -> return reader!!.nextInt().toShort()
            JsonToken.STRING -> {
                val value = reader!!.nextString()
                if (value.isNullOrEmpty() ||
                    "\"\"" == value ||
                    value.equals("null", ignoreCase = true)
                ) return 0
                // Unlike the number branch, toShort on text throws NumberFormatException when the
                // value is out of range, e.g. "70000".
                return value.toShort()
            }
            else -> throw JsonParseException("parse Long error")
        }
        return 0.toShort()
    }

    @Throws(IOException::class)
    fun writeValue(writer: JsonWriter?, value: Short?) {
        writer?.value(value ?: 0.toShort())
    }

    @Throws(IOException::class)
    override fun write(writer: JsonWriter?, value: Short?) {
        writeValue(writer, value)
    }
}
