/*
 * Gson adapter for Long that reads JSON null, empty strings, a two-quote string and "null" in any
 * case as 0, sends other strings through toLong, and writes a null Long as 0.
 */
package app.json.primitives

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class LongAdapter : TypeAdapter<Long>() {
    override fun write(out: JsonWriter?, value: Long?) {
        out?.value(value ?: 0.toLong() )
    }

    override fun read(reader: JsonReader?): Long = when (reader?.peek()) {
        JsonToken.NULL -> {
            reader!!.nextNull()
            0.toLong()
        }
        // The number is read directly as a 64-bit value, with no narrowing step like the one in
        // the Byte and Short adapters.
        JsonToken.NUMBER -> reader!!.nextLong()
        JsonToken.STRING -> reader!!.nextString().let { result ->
            if (result.isNullOrEmpty() || result == "\"\"" || result.equals("null", ignoreCase = true)) {
                0.toLong()
            } else {
                result.toLong()
            }
        }
        else -> throw JsonParseException("parse Long error")
    }
}
