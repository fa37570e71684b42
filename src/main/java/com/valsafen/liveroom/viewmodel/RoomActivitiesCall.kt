/*
 * Fetches the room's activity list through the view model's repository and returns one
 * ResponseResult, posting a logout event on the default EventBus when the server answers with code
 * 4020.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.LiveActivity
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal class RoomActivitiesCall(
    private val viewModel: LiveRoomViewModel
) {
    suspend fun call(): ResponseResult<List<LiveActivity>> {
        return try {
            val response = viewModel.liveRoomRepository.getRoomActivities()
            // Ret code 4020 triggers a logout event
            if (response.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
            }
            response
        } catch (throwable: Throwable) {
            // Thrown errors are turned into a failed result rather than rethrown, so callers check
            // only the returned value.
            ApiException.build(throwable).toResponse()
        }
    }
}
