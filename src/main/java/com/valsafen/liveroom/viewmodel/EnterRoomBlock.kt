/*
 * Suspending wrapper that asks the repository to enter a live room and returns its ResponseResult
 * without switching dispatchers, so the caller chooses the thread.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.RoomInfo
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

suspend fun LiveRoomViewModel.EnterRoomBlock(
    roomId: Int,
    reEnter: Boolean,
    password: String?,
    voiceVideoType: Int
): ResponseResult<RoomInfo> {
    try {
        // password may be null and is passed on unchanged along with reEnter and voiceVideoType.
        val result = liveRoomRepository.enterLiveRoom(roomId, reEnter, password, voiceVideoType)
        // Return code 4020 triggers a logout event
        if (result.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
        }
        // A 4020 result is still returned after the logout event is posted.
        return result
    } catch (throwable: Throwable) {
        return ApiException.build(throwable).toResponse<RoomInfo>()
    }
}
