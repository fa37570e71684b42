/*
 * Gson adapter for Byte that reads JSON null, empty strings, a two-quote string and "null" in any
 * case as 0, and writes a null Byte as 0.
 */
package app.json.primitives

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class ByteAdapter : TypeAdapter<Byte>() {
    override fun write(out: JsonWriter?, value: Byte?) {
        out?.value(value ?: 0.toByte() )
    }

    override fun read(reader: JsonReader?): Byte = when (reader?.peek()) {
        // The int is narrowed with no range check, so 300 wraps to 44 (300 minus 256).
        JsonToken.NUMBER -> reader!!.nextInt().toByte()
        JsonToken.NULL -> {
            reader!!.nextNull()
            0.toByte()
        }
        JsonToken.STRING -> reader!!.nextString().let { result ->
            if (result.isNullOrEmpty() || result == "\"\"" || result.equals("null", ignoreCase = true)) {
                0.toByte()
            } else {
                // Unlike the number path, an out-of-range string such as "300" throws
                // NumberFormatException instead of wrapping.
                result.toByte()
            }
        }
        else -> throw JsonParseException("parse byte error")
    }
}
