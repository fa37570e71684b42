/*
 * Requests a PersonalInfo for user uid in room roomId from liveRoomRepository.getUserInfo and
 * returns that result unchanged.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.liveroom.PersonalInfo
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

class FetchUserInfoCall(private val viewModel: LiveRoomViewModel, private val roomId: Int, private val uid: Int) {
    suspend fun call(): ResponseResult<PersonalInfo> = try {
        val response = viewModel.liveRoomRepository.getUserInfo(roomId,uid)
        // Ret code 4020 posts a LoginOutEvent on the app's event bus
        if (response.retCode == 4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
        // The response is returned even after the logout event is posted, so callers still see the
        // 4020 result.
        response
    } catch (throwable: Throwable) {
        // Exceptions become an error ResponseResult through ApiException.
        ApiException.build(throwable).toResponse()
    }
}
