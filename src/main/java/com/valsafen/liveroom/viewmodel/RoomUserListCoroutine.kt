/*
 * Loads one page of a room's users, selected by type, from the repository and returns the
 * ResponseResult<LiveRoomUserBase> unchanged. A retCode of 4020 first triggers a LoginOutEvent on
 * the default EventBus, and exceptions become a ResponseResult through ApiException.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.liveroom.LiveRoomUserBase
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun NewChatRoomViewModel.RoomUserListCoroutine(
    roomId: Int,
    type: Int,
    page: Int,
    size: Int
): ResponseResult<LiveRoomUserBase> {
    return try {
        val roomManageList = chatRoomRepository.roomUserList(roomId, type, page, size)
        if (roomManageList.retCode == 4020) {
            EventBus.getDefault().post(
                LoginOutEvent(
                    LOGOUT_TYPE_INVALID,
                    roomManageList.msg, LOGOUT_TYPE_REQUEST
                )
            )
        }
        roomManageList
    } catch (e: Throwable) {
        // Any Throwable from the request ends here, so a failing call reaches the caller as a
        // ResponseResult, not as an exception.
        ApiException.build(e).toResponse()
    }
}
