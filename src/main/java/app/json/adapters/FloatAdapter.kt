/*
 * Gson adapter for nullable floats: numbers and numeric strings are read, null tokens and
 * null-like strings become 0.0f, and null is written as 0. A null reader or any other token type
 * throws JsonParseException.
 */
package app.json.adapters

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

class FloatAdapter : TypeAdapter<Float?>() {
    @Throws(IOException::class)
    override fun write(out: JsonWriter?, value: Float?) {
        writeValue(out, value)
    }

    @Throws(IOException::class)
    fun writeValue(out: JsonWriter?, value: Float?) {
        out?.value(value ?: 0f)
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader?): Float? {
        return when (reader?.peek()) {
            JsonToken.NULL -> {
                reader!!.nextNull()
                0.0f
            }
            // The number is read as a double and narrowed, so digits beyond float precision are
            // lost; 0.1 becomes the nearest float.
            JsonToken.NUMBER -> return reader!!.nextDouble().toFloat()
            JsonToken.STRING -> {
                val value = reader!!.nextString()
                // Empty, quote-pair or case-insensitive "null" text gives 0.0f; other text goes
                // through toFloat, which throws NumberFormatException on non-numeric input.
                if (value.isNullOrEmpty() ||
                    "\"\"" == value ||
                    value.equals("null", ignoreCase = true)
                ) {
                    0.0f
                } else value.toFloat()
            }
            else -> throw JsonParseException("parse float error")
        }
    }
}
