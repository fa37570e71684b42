/*
 * Gson adapter for Double that reads numbers and numeric strings, maps JSON null, empty strings, a
 * two-quote string and "null" in any case to 0.0, and writes a null Double as 0.0.
 */
package app.json.primitives

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class DoubleAdapter : TypeAdapter<Double>() {
    override fun write(out: JsonWriter?, value: Double?) {
        out?.value(value ?: 0.toDouble() )
    }

    override fun read(reader: JsonReader?): Double = when (reader?.peek()) {
        JsonToken.NULL -> {
            reader!!.nextNull()
            0.toDouble()
        }
        JsonToken.NUMBER -> reader!!.nextDouble()
        JsonToken.STRING -> reader!!.nextString().let { result ->
            if (result.isNullOrEmpty() || result == "\"\"" || result.equals("null", ignoreCase = true)) {
                0.toDouble()
            } else {
                result.toDouble()
            }
        }
        else -> throw JsonParseException("parse double error")
    }
}
