/*
 * Tracks play streams for one controller. subscribeStreams installs a listener on the controller
 * for a room. Each add or delete event first updates the shared stream list and then forwards to
 * whatever callback registerStreamCallback stored for that room, so a callback registered after an
 * event never sees it.
 */
package com.lib.live

import app.live.callback.StreamListener
import com.valsafen.common.model.ZEGO_TYPE
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.lib.live.model.LivePlayStream

class LiveStreamService(private val engine: LiveStreamController?) {
    private val liveStreams = ArrayList<LivePlayStream>()
    private var streamIdPrefix = ""
    // 存储每个房间的回调
    private val streamCallbacks = HashMap<String, StreamListener>()

    fun addStream(liveStream: LivePlayStream) {
        // contains uses LivePlayStream equality, so streams that compare equal are stored only
        // once.
        if (!liveStreams.contains(liveStream)) {
            liveStreams.add(liveStream)
        }
    }

    fun removeStream(liveStream: LivePlayStream) {
        liveStreams.remove(liveStream)
    }

    fun clear() {
        streamIdPrefix = ""
        liveStreams.clear()
    }

    /**
     * In ZEGO_TYPE mode, seq 3 yields "demoapp_3_" followed by the current milliseconds; in any
     * other mode it yields just "3". The result is also kept in streamIdPrefix, which clear
     * resets.
     */
    fun generateStreamId(seq: Int): String {
        val streamId = if (LiveRoomCacheInfo.voiceVideoType == ZEGO_TYPE) {
            "demoapp_${seq}_${System.currentTimeMillis()}"
        } else {
            seq.toString()
        }
        streamIdPrefix = streamId
        return streamId
    }

    fun subscribeStreams(roomId: String) {
        engine?.setRoomListener(
            roomId,
            object : StreamListener {
                override fun onStreamAdd(roomId: String, livePlayStream: LivePlayStream) {
                    this@LiveStreamService.addStream(livePlayStream)
                    streamCallbacks[roomId]?.onStreamAdd(roomId, livePlayStream)
                }

                override fun onStreamDelete(roomId: String, livePlayStream: LivePlayStream) {
                    removeStream(livePlayStream)
                    streamCallbacks[roomId]?.onStreamDelete(roomId, livePlayStream)
                }
            }
        )
    }

    /**
     * 注册流回调
     *
     * @param roomId 房间ID
     * @param callback 流回调接口
     */
    fun registerStreamCallback(roomId: String, callback: StreamListener?) {
        // A null callback leaves any earlier one in place. A non-null callback replaces the
        // previous one for that room.
        callback?.let { streamCallbacks[roomId] = it }
    }
}
