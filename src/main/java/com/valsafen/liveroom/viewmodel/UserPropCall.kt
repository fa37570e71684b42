/*
 * Retrieves the prop information for the room given by roomId and returns it as a ResponseResult,
 * raising a logout event first when the code is 4020.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.UserPropInfo
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal class UserPropCall(
    private val viewModel: LiveRoomViewModel,
    private val roomId: Int
) {
    suspend fun call(): ResponseResult<UserPropInfo> {
        return try {
            val response = viewModel.liveRoomRepository.getUserProp(roomId)
            // Ret code 4020 triggers a logout event
            if (response.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
            }
            response
        } catch (throwable: Throwable) {
            // Because Throwable is caught, a failure from the repository call comes back as a
            // failed result instead of propagating.
            ApiException.build(throwable).toResponse()
        }
    }
}
