/*
 * A single process-wide sender forwards text and big-emoji messages to a RongMessageService
 * created with the instance, passing type, extra data and the optional callback through unchanged.
 */
package com.valsafen.liveroom.manager

import com.valsafen.liveroom.chatroom.IMessageSendCallback
import com.valsafen.liveroom.chatroom.IMessageService
import com.valsafen.liveroom.chatroom.RongMessageService
import com.valsafen.network.business.entity.manager.MessageExtra

class MessageSender {
    private val messageService : IMessageService = RongMessageService()

    companion object {
        // Kotlin's default lazy is synchronized, so the first getInstance call builds exactly one
        // instance even when several threads race.
        private val instance : Lazy<MessageSender> = lazy {
            MessageSender()
        }

        public fun getInstance(): MessageSender = instance.value
    }

    fun sendTextMessage(type : Int, content : String, messageExtra: MessageExtra, callback: IMessageSendCallback?){
        messageService.sendTxtMessage(type,content,messageExtra,callback)
    }

    fun sendBigEmoji(type : Int, url : String, messageExtra: MessageExtra, callback: IMessageSendCallback?){
        messageService.sendBigEmojiMessage(type,url,messageExtra,callback)
    }
}
