/*
 * Requests the user count for the room whose roomId was given at construction, and wraps the
 * outcome in a ResponseResult.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.UserCountResponse
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal class UserCountCall(
    private val viewModel: LiveRoomViewModel,
    private val roomId: Int
) {
    suspend fun call(): ResponseResult<UserCountResponse> {
        return try {
            val response = viewModel.liveRoomRepository.getUserCount(roomId)
            // Ret code 4020 triggers a logout event
            if (response.retCode == 4020) {
                // The event carries the server's msg text, and any subscriber registered on the
                // default EventBus receives it.
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
            }
            response
        } catch (throwable: Throwable) {
            // Any exception from the request ends here as a failed result, so call() itself does
            // not throw it.
            ApiException.build(throwable).toResponse()
        }
    }
}
