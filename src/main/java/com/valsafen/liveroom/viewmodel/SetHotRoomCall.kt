/*
 * Sends roomId to liveRoomRepository.doHotRoom and returns its ResponseResult<Any> unchanged. A
 * 4020 ret code posts a logout event before returning, and exceptions are turned into an error
 * result by ApiException.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

class SetHotRoomCall(private val viewModel: LiveRoomViewModel, private val roomId: Int) {
    suspend fun call(): ResponseResult<Any> = try {
        val response = viewModel.liveRoomRepository.doHotRoom(roomId)
        // Ret code 4020 posts a LoginOutEvent on the app's event bus
        if (response.retCode == 4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
        response
    } catch (throwable: Throwable) {
        // No event is posted on this path.
        ApiException.build(throwable).toResponse()
    }
}
