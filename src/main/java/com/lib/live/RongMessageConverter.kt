/*
 * Converts an RongCloud IM Message into the app's McMessage for two object names, text and custom
 * emoji. Any other name, or a null message, returns null. Both branches read the sender info
 * attached to the content and parse its extra JSON with a Gson instance set up for
 * PersonalATEvent. They then build a User and an McMessage that carries the message id, send time,
 * numeric target id and uId.
 */
package com.lib.live

import com.valsafen.im.service.messagecontent.RXCustomEmojiMessageContent
import com.valsafen.network.business.entity.User
import com.valsafen.network.business.entity.manager.MESSAGE_TYPE_BIG_EMOJI
import com.valsafen.network.business.entity.manager.MESSAGE_TYPE_TXT
import com.valsafen.network.business.entity.manager.McMessage
import com.valsafen.network.business.entity.manager.MessageExtra
import com.valsafen.network.business.entity.manager.PersonalATEvent
import com.valsafen.network.business.entity.manager.PersonalATEventDeserializer
import com.google.gson.GsonBuilder
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

object RongMessageConverter {
    /**
     * PersonalATEventDeserializer is registered so that fields of type PersonalATEvent inside
     * MessageExtra are read with custom logic.
     */
    val gson = GsonBuilder()
        .registerTypeAdapter(PersonalATEvent::class.java, PersonalATEventDeserializer())
        .create()

    fun convertMessage(message: Message?): McMessage? {
        if (message == null) return null
        when (message.objectName) {
            "RC:TxtMsg" -> {
                val txtMessage = message.content as TextMessage
                val userInfo = txtMessage.userInfo
                // A JSON parse error gives null extra info instead of aborting. The message still
                // converts, but the user gets no mysteryManSimpleInfo.
                val extraInfo = try {
                    gson.fromJson(userInfo.extra, MessageExtra::class.java)
                } catch (e: Exception) {
                    null
                }

                // userId and targetId are parsed with toInt, which throws NumberFormatException
                // for a non-numeric id; that exception is not caught here and reaches the caller.
                val user = User(
                    userInfo.userId.toInt(),
                    userInfo.portraitUri.toString(),
                    userInfo.name
                ).apply {
                    mysteryManSimpleInfo = extraInfo?.mysteryManSimpleInfo
                }

                val mcMessage = McMessage(
                    message.messageId,
                    MESSAGE_TYPE_TXT,
                    txtMessage.content,
                    extraInfo,
                    message.sentTime,
                    user,
                    message.targetId.toInt()
                )
                mcMessage.UId = message.uId
                return mcMessage
            }

            "RX:CustomEmoji" -> {
                // The cast requires RXCustomEmojiMessageContent. emojiUrl becomes the message
                // text, and a null url throws at the !! assertion.
                val customEmojiMessage = message.content as RXCustomEmojiMessageContent
                val userInfo = customEmojiMessage.userInfo
                val extraInfo = try {
                    gson.fromJson(userInfo.extra, MessageExtra::class.java)
                } catch (e: Exception) {
                    null
                }
                val user = User(
                    userInfo.userId.toInt(),
                    userInfo.portraitUri.toString(),
                    userInfo.name
                ).apply {
                    mysteryManSimpleInfo = extraInfo?.mysteryManSimpleInfo
                }

                val mcMessage = McMessage(
                    message.messageId,
                    MESSAGE_TYPE_BIG_EMOJI, // 自定义表情类型
                    customEmojiMessage.emojiUrl!!,
                    extraInfo,
                    message.sentTime,
                    user,
                    message.targetId.toInt()
                )
                mcMessage.UId = message.uId
                return mcMessage
            }
        }
        return null
    }
}
