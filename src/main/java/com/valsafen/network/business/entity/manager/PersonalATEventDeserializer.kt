/*
 * Converts a JSON element into a PersonalATEvent and tolerates mixed field types. Each field (uid,
 * nickName, tourist) is read in its own try block. A failure on one field falls back to 0 or null
 * without affecting the others. Any JSON object therefore yields an event.
 */
package com.valsafen.network.business.entity.manager

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 *
 * PersonalATEvent 的自定义反序列化器
 * 处理后台传递的类型不一致的情况：
 * - nickName 可能是 String 类型
 * - tourist 可能是 Number 类型（int）而不是 Boolean
 * - uid 可能是 String 类型
 */
class PersonalATEventDeserializer : JsonDeserializer<PersonalATEvent?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PersonalATEvent? {
        // A null reference, JSON null, array or bare primitive yields null rather than an event
        // filled with defaults.
        if (json == null || !json.isJsonObject) {
            return null
        }

        val jsonObject = json.asJsonObject

        // 安全地提取字段，处理类型不一致的情况
        val uid = try {
            when {
                jsonObject.has("uid") && jsonObject.get("uid").isJsonPrimitive -> {
                    val uidElement = jsonObject.get("uid").asJsonPrimitive
                    when {
                        uidElement.isNumber -> uidElement.asInt
                        // A numeric string such as "42" gives 42, while text such as "abc" gives
                        // 0.
                        uidElement.isString -> uidElement.asString.toIntOrNull() ?: 0
                        else -> 0
                    }
                }
                else -> 0
            }
        } catch (e: Exception) {
            0
        }

        val nickName = try {
            if (jsonObject.has("nickName") && jsonObject.get("nickName").isJsonPrimitive) {
                // asString also accepts numbers and booleans, so a nickName of 123 becomes "123".
                // A JSON null or an object is not a primitive and gives null.
                jsonObject.get("nickName").asString
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }

        // tourist 字段：后台可能传递 Boolean、Number 或 String
        val tourist = try {
            // A missing key, object, array or JSON null all give 0.
            when {
                jsonObject.has("tourist") -> {
                    val touristElement = jsonObject.get("tourist")
                    when {
                        touristElement.isJsonPrimitive -> {
                            val touristPrimitive = touristElement.asJsonPrimitive
                            when {
                                // Booleans are turned into the Int flag, so true gives 1 and false
                                // gives 0.
                                touristPrimitive.isBoolean -> if (touristPrimitive.asBoolean) 1 else 0
                                touristPrimitive.isNumber -> touristPrimitive.asInt
                                touristPrimitive.isString -> touristPrimitive.asString.toIntOrNull() ?: 0
                                else -> 0
                            }
                        }
                        else -> 0
                    }
                }
                else -> 0
            }
        } catch (e: Exception) {
            0
        }

        return PersonalATEvent(
            uid = uid,
            nickName = nickName,
            tourist = tourist
        )
    }
}
