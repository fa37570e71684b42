/*
 * Gson adapter for nullable bytes that turns null and null-like strings into 0 on read and writes
 * null as 0. Reading a null reader or a boolean, object or array token throws JsonParseException.
 */
package app.json.adapters

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

class ByteAdapter : TypeAdapter<Byte?>() {
    @Throws(IOException::class)
    override fun write(out: JsonWriter?, value: Byte?) {
        writeValue(out, value)
    }

    @Throws(IOException::class)
    fun writeValue(out: JsonWriter?, value: Byte?) {
        out?.value(value ?: (0.toByte()))
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader?): Byte? {
        return when (reader?.peek()) {
            // toByte keeps only the low 8 bits, so 300 reads as 44 (300 - 256).
            JsonToken.NUMBER -> return reader!!.nextInt().toByte()
            JsonToken.NULL -> {
                reader!!.nextNull()
                0.toByte()
            }
            JsonToken.STRING -> {
                val value = reader!!.nextString()
                // Empty, quote-pair or "null" text gives 0; other text goes through toByte, which
                // throws NumberFormatException for "300" or "abc" rather than wrapping like the
                // number branch.
                if (value.isNullOrEmpty() || ("\"\"" == value) || value.equals(
                        "null",
                        ignoreCase = true
                    )
                ) {
                    0.toByte()
                } else value.toByte()
            }
            else -> throw JsonParseException("parse byte error")
        }
    }
}
