/*
 * Fans chat-room messages out to registered listeners. The singleton builds its room client and,
 * in init, installs a handler that drops null messages and passes the rest to dispatchMessage.
 * dispatchMessage calls each listener in the order it was added. Listeners are kept in a
 * copy-on-write list, so adding or removing one during a dispatch does not disturb the loop
 * already running.
 */
package com.lib.live

import callback.RoomCallback
import com.valsafen.network.business.entity.manager.McMessage
import java.util.concurrent.CopyOnWriteArrayList

class LiveMessageManager private constructor() {
    private val roomClient: LiveMessageListener = ChatRoomClientImpl()
    private val listeners: MutableList<MessageListener> = CopyOnWriteArrayList()

    fun addListener(listener: MessageListener?) {
        if (listener == null) {
            return
        }
        // A listener that is already present is not added again, so each listener gets one call
        // per message.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: MessageListener?) {
        listeners.remove(listener)
    }

    init {
        roomClient.setMessageHandler(object : McMessageListener {
            override fun onMessage(message: McMessage?) {
                if (message == null) {
                    return
                }
                dispatchMessage(message)
            }
        })
    }

    fun dispatchMessage(message: McMessage) {
        listeners.forEach {
            it.onMessage(message)
        }
    }
    /**
     * 加入房间（订阅）。
     */
    fun joinRoom(roomId: String, listener: RoomCallback?) {
        roomClient.subscribe(roomId, listener)
    }

    /**
     * 离开房间（取消订阅）。
     */
    fun leaveRoom(roomId: String, listener: RoomCallback?) {
        roomClient.unsubscribe(roomId, listener)
    }

    companion object {
        val instance by lazy { LiveMessageManager() }
    }

    interface MessageListener {
        fun onMessage(message: McMessage)
    }
}
