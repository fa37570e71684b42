/*
 * Maps a message's object name to the handler that processes it, through one process-wide
 * instance. getHandler fills the map on its first call with a single instance of each handler and
 * reuses those instances afterwards. A name that is not registered returns null.
 */
package com.valsafen.message.chat.receive

import android.util.ArrayMap

class MessageHandlerRegistry private constructor() {

    /**
     * The field is public and mutable. Setting it to null makes the next getHandler rebuild the
     * map with fresh handler instances.
     */
    var handlers: ArrayMap<String, MessageHandler>?=null

    companion object{
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still produce a single
         * registry.
         */
        private val instanceLazy = lazy {MessageHandlerRegistry()  }
        fun getInstance(): MessageHandlerRegistry {
            return instanceLazy.value
        }
    }

    fun getHandler(objectNameType: String): MessageHandler? {

        if (handlers == null) {
            val arrayMap = ArrayMap<String, MessageHandler>()
            handlers = arrayMap
            arrayMap.put("RX:ServerNoticeMsg", SystemNoticeHandler())//系统消息
            arrayMap.put("RX:AssistantMsg", UserRelationHandler())//关系消息
            arrayMap.put("RX:PrivateMessage", PrivateMessageHandleStrategy())//私聊消息
            arrayMap.put("RX:OnlineBroadcastMsg", OnlineBroadcastHandler())
            arrayMap.put("RX:ChatRoomNoticeMsg", ChatRoomNoticeHandler())//聊天室通知消息
            arrayMap.put("RX:UnionMsg", UnionNoticeHandler())
            arrayMap.put("RX:GameTaskMsg", GameTaskHandler())
        }

        // Lookup is by exact string, so a name with different case or spacing returns null.
        return handlers?.get(objectNameType)

    }
}
