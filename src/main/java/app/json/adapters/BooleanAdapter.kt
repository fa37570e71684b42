/*
 * Gson adapter that reads booleans leniently from booleans, numbers, strings or null, and never
 * writes JSON null. A null reader makes peek yield null, which falls to the else branch and throws
 * JsonParseException.
 */
package app.json.adapters

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

class BooleanAdapter : TypeAdapter<Boolean?>() {
    @Throws(IOException::class)
    override fun write(out: JsonWriter?, value: Boolean?) {
        // A null value is written as false; a null writer makes this a no-op.
        out?.value(value != null && value)
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader?): Boolean? {
        when (reader?.peek()) {
            JsonToken.BOOLEAN -> return reader!!.nextBoolean()
            JsonToken.NULL -> {
                reader!!.nextNull()
                return false
            }
            // Only exactly 1 gives true, so 0, 2 and -1 all read as false; nextInt throws on a
            // non-integral number such as 1.5.
            JsonToken.NUMBER -> return reader!!.nextInt() == 1
            JsonToken.STRING -> {
                val value = reader!!.nextString()
                // Empty text, a literal pair of quote characters, and "null" in any case all read
                // as false.
                if (value.isNullOrEmpty() ||
                    "\"\"" == value ||
                    value.equals("null", ignoreCase = true)
                ) {
                    return false
                }
                // Only "true" in any case or exactly "1" give true, so "yes" or "01" read as
                // false.
                return ("true".equals(value, ignoreCase = true) ||
                        "1" == value)
            }
            else -> throw JsonParseException("parse boolean error")
        }
    }
}
