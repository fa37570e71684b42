/*
 * Sends a status value for room roomId to liveRoomRepository.settingLianMai and returns the
 * ResponseResult<Any> as received. The status is passed on unchecked, so its allowed range is
 * whatever the repository accepts. A 4020 ret code posts a logout event, and thrown exceptions
 * come back as an error result.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

class SetLianMaiSettingCall(private val viewModel: LiveRoomViewModel, private val roomId: Int, private val status: Int) {
    suspend fun call(): ResponseResult<Any> = try {
        val response = viewModel.liveRoomRepository.settingLianMai(roomId,status)
        // Ret code 4020 posts a LoginOutEvent on the app's event bus
        if (response.retCode == 4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
        response
    } catch (throwable: Throwable) {
        ApiException.build(throwable).toResponse()
    }
}
