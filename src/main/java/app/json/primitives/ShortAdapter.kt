package app.json.primitives

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Gson adapter for Short that maps JSON null, empty strings, a two-quote string and "null" to 0
 * and writes a null Short as 0.
 */
class ShortAdapter : TypeAdapter<Short>() {
    override fun write(out: JsonWriter?, value: Short?) {
        out?.value(value ?: 0.toShort())
    }

    override fun read(reader: JsonReader?): Short = when (reader?.peek()) {
        JsonToken.NULL -> {
            reader!!.nextNull()
            0.toShort()
        }
        // The int is narrowed with no range check, so 40000 wraps to -25536 (40000 minus 65536).
        JsonToken.NUMBER -> reader!!.nextInt().toShort()
        JsonToken.STRING -> reader!!.nextString().let { result ->
            if (result.isNullOrEmpty() || result == "\"\"" || result.equals("null", ignoreCase = true)) {
                0.toShort()
            } else {
                // An out-of-range string such as "40000" throws NumberFormatException instead of
                // wrapping.
                result.toShort()
            }
        }
        else -> throw JsonParseException("parse Long error")
    }
}
