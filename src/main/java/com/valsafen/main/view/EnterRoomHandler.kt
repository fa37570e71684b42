/*
 * Enters the room chosen from a room list. The list becomes the cached room list, and the selected
 * room's stream, host, token and type fields become the enter parameters, with the source set to
 * homepage.
 */
package com.valsafen.main.view

import com.valsafen.common.model.EnterRoomParams
import com.valsafen.network.business.entity.main.LiveRoom
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.utils.ChatRoomUtils

object EnterRoomHandler : (Pair<ArrayList<LiveRoom>, LiveRoom>) -> Unit {
    override fun invoke(pair: Pair<ArrayList<LiveRoom>, LiveRoom>) {
        val liveRoom = pair.second
        // Replaces any previously cached list.
        LiveRoomCacheInfo.roomInfoList = pair.first
        ChatRoomUtils.enterRoom(
            roomParams =
                EnterRoomParams(
                    streamId = liveRoom.streamId,
                    hostUserId = liveRoom.uid,
                    roomId = liveRoom.roomId,
                    avatar = liveRoom.avatar,
                    from = "homepage",
                    zegoPlayCdnUrl = liveRoom.zegoPlayCdnUrl,
                    zegoToken = liveRoom.zegoToken,
                    type = liveRoom.roomType,
                ),
        )
    }
}
