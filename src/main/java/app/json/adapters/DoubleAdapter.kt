/*
 * Gson adapter for nullable doubles that reads numbers and numeric strings, maps null and
 * null-like text to 0.0, and writes null as 0.0. Other token types, or a null reader, throw
 * JsonParseException.
 */
package app.json.adapters

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

class DoubleAdapter : TypeAdapter<Double?>() {
    @Throws(IOException::class)
    override fun write(out: JsonWriter?, value: Double?) {
        writeValue(out, value)
    }

    @Throws(IOException::class)
    fun writeValue(out: JsonWriter?, value: Double?) {
        out?.value(value ?: 0.0)
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader?): Double? {
        when (reader?.peek()) {
            // The null token is consumed and the branch ends without returning, so control reaches
            // the 0.0 at the end.
            JsonToken.NULL -> reader!!.nextNull()
            JsonToken.NUMBER -> return reader!!.nextDouble()
            JsonToken.STRING -> {
                val value = reader!!.nextString()
                if (value.isNullOrEmpty() ||
                    "\"\"" == value ||
                    value.equals("null", ignoreCase = true)
                ) return 0.0
                return value.toDouble()
            }
            else -> throw JsonParseException("parse double error")
        }
        // Reached only from the NULL branch, since every other branch returns or throws.
        return 0.0
    }
}
