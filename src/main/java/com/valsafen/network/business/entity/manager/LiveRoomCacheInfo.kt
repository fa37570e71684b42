/*
 * Keeps one process-wide set of live-room state: cached chat messages, the room list and current
 * room info, PK popup flags and ids, the anchor uid, and the user's own token and stream id. Any
 * caller can read or overwrite any field directly, so all callers share the same values. The
 * accessor functions carry their own JVM names so they don't clash with the getters and setters
 * Kotlin generates for the properties. resetCache clears only part of this state.
 */
package com.valsafen.network.business.entity.manager

import com.valsafen.network.business.entity.liveroom.ChatRoomMicSeat
import com.valsafen.network.business.entity.liveroom.RoomInfo
import com.valsafen.network.business.entity.main.LiveRoom

import java.util.ArrayList

/**
 * 用户进入直播间,生成的一些消息数据缓存
 */
object LiveRoomCacheInfo {
    //缓存消息
    var messageList: ArrayList<McMessage> = arrayListOf()

    /**
     * Null until a list is assigned, so readers must handle null.
     */
    var roomInfoList: ArrayList<LiveRoom>? = null
    // 聊天室信息
    var roomInfo: RoomInfo? = null

    var userRequirementsInfo: ChatRoomMicSeat? = null

    var pkInviting = false      //邀请pk是否弹窗选择中

    var pkResultShowing = false   //pk结果是否显示中

    var pkTargetUid = 0       //记录当前pk房主uid

    var pkInviteId = 0         //记录当前邀请pk的邀请id

    /**
     * 清理屏幕消息、礼物等
     */
    var clearScreen: Boolean = false

    var partyRoomMicType: Int = 0

    var voiceVideoType: Int = 1

    var roomAnchorUid: Int = 0

    var selfToken: String = ""

    var selfStreamId: String = ""

    /**
     * Long that starts at 0 until assigned.
     */
    var switchBackgroundTimeout = 0L

    // The same fields under the accessor names many callers use.
    @JvmName("roomInfoFn") fun getRoomInfo() = roomInfo
    /**
     * Passing null clears the current room info.
     */
    @JvmName("setRoomInfoFn") fun setRoomInfo(info: RoomInfo?) { roomInfo = info }
    @JvmName("setRoomInfoListFn") fun setRoomInfoList(list: ArrayList<LiveRoom>?) { roomInfoList = list }
    @JvmName("roomAnchorUidFn") fun getRoomAnchorUid() = roomAnchorUid
    @JvmName("setSelfTokenFn") fun setSelfToken(token: String) { selfToken = token }

    /**
     * Resets only the two PK flags and the anchor uid. messageList, roomInfo, pkTargetUid,
     * pkInviteId, selfToken and the rest keep their values.
     */
    fun resetCache() {
        pkInviting = false
        pkResultShowing = false
        roomAnchorUid = 0
    }
}
