/*
 * Gson adapter for Float that handles null and blank strings the same way as the Double adapter,
 * returning 0 for them and writing a null Float as 0.
 */
package app.json.primitives

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class FloatAdapter : TypeAdapter<Float>() {
    override fun write(out: JsonWriter?, value: Float?) {
        out?.value(value ?: 0.toFloat())
    }

    override fun read(reader: JsonReader?): Float = when (reader?.peek()) {
        JsonToken.NULL -> {
            reader!!.nextNull()
            0.toFloat()
        }
        // The value is read at double precision and then narrowed, so 0.1 becomes the nearest
        // float and 1e300 becomes Infinity.
        JsonToken.NUMBER -> reader!!.nextDouble().toFloat()
        JsonToken.STRING -> reader!!.nextString().let { result ->
            if (result.isNullOrEmpty() || result == "\"\"" || result.equals("null", ignoreCase = true)) {
                0.toFloat()
            } else {
                result.toFloat()
            }
        }
        else -> throw JsonParseException("parse float error")
    }
}
