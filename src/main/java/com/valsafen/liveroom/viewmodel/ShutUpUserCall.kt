/*
 * Forwards roomId, userId and status to liveRoomRepository.shutUp and returns its
 * ResponseResult<Any> unchanged, without checking any argument locally.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

class ShutUpUserCall(private val viewModel: LiveRoomViewModel,private val roomId: Int, private val userId: Int, private val status: Int) {
    suspend fun call(): ResponseResult<Any> = try {
        val response = viewModel.liveRoomRepository.shutUp(roomId,userId,status)
        // Ret code 4020 posts a LoginOutEvent on the app's event bus
        if (response.retCode == 4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
        // The response is returned even after a logout event has been posted for it.
        response
    } catch (throwable: Throwable) {
        // Any exception thrown inside the try is converted to an error result by ApiException.
        ApiException.build(throwable).toResponse()
    }
}
