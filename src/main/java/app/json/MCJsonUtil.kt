/*
 * Holds one shared Gson with custom adapters for the primitive number types, Boolean and String.
 * It also turns on pretty printing and turns off HTML escaping. All parsing goes through
 * fromJsonClass or fromJsonType, and the fromJson and parse overloads are plain aliases. Each
 * helper catches any exception and returns null, so callers see null both for failed input and for
 * a JSON null.
 */
package app.json

import app.json.adapters.BooleanAdapter
import app.json.adapters.ByteAdapter
import app.json.adapters.DoubleAdapter
import app.json.adapters.FloatAdapter
import app.json.adapters.IntegerAdapter
import app.json.adapters.LongAdapter
import app.json.adapters.ShortAdapter
import app.json.adapters.StringAdapter
import com.google.gson.Gson
import java.lang.reflect.Type

object MCJsonUtil {

    val tag = MCJsonUtil::class.java.simpleName

    val instance get() = this

    /**
     * Int::class.java and the other Kotlin types here resolve to the primitive JVM classes, such
     * as int.class, so the adapters are keyed to those.
     */
    val gson = Gson().newBuilder()
        .registerTypeAdapter(Double::class.java, DoubleAdapter())
        .registerTypeAdapter(Float::class.java, FloatAdapter())
        .registerTypeAdapter(Byte::class.java, ByteAdapter())
        .registerTypeAdapter(Short::class.java, ShortAdapter())
        .registerTypeAdapter(Int::class.java, IntegerAdapter())
        .registerTypeAdapter(Long::class.java, LongAdapter())
        .registerTypeAdapter(Boolean::class.java, BooleanAdapter())
        .registerTypeAdapter(String::class.java, StringAdapter())
        .setPrettyPrinting()
        .disableHtmlEscaping()
        .create()

    /**
     * A null jsonStr makes Gson return null, and malformed JSON is caught and also gives null.
     */
    fun <T> fromJsonClass(jsonStr: String?, clazz: Class<T>): T? {
        return  try {
            gson.fromJson(jsonStr, clazz)
        } catch (e: Exception) {
            e.message
            null
        }

    }

    fun <T> fromJsonType(jsonStr: String?, type: Type): T? {
        return try {
            gson.fromJson(jsonStr, type)
        } catch (e: Exception) {
            e.message
            null
        }
    }

    /**
     * The JvmName avoids a clash with the getGson() getter that the gson property already
     * generates for Java callers.
     */
    @JvmName("gsonOf") fun getGson(): Gson = gson

    fun <T> fromJson(jsonStr: String?, clazz: Class<T>): T? = fromJsonClass(jsonStr, clazz)

    fun <T> fromJson(jsonStr: String?, type: Type): T? = fromJsonType(jsonStr, type)

    fun <T> parse(jsonStr: String?, clazz: Class<T>): T? = fromJsonClass(jsonStr, clazz)

    fun <T> parse(jsonStr: String?, type: Type): T? = fromJsonType(jsonStr, type)

    /**
     * A null argument serializes to the string "null", and a serialization exception returns null.
     */
    fun toJson(any: Any?): String? {
        return try {
            gson.toJson(any)
        } catch (e: Exception) {
            e.message
            null
        }
    }

}
