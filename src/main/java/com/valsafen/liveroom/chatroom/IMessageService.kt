/*
 * Contract for sending chat-room messages: each send names the room, carries MessageExtra display
 * data and takes an optional result callback.
 */
package com.valsafen.liveroom.chatroom

import com.valsafen.network.business.entity.manager.MessageExtra

interface IMessageService {

    /**
     * 发送文字消息
     * @param roomId  房间id 
     * @param content 消息内容
     */
    fun sendTxtMessage(roomId: Int, content: String, messageExtra: MessageExtra ,callback: IMessageSendCallback?)

    fun sendBigEmojiMessage(roomId: Int, url: String, messageExtra: MessageExtra ,callback: IMessageSendCallback?)

}
