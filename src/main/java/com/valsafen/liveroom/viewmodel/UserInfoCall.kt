/*
 * Fetches personal info for user uid within room roomId, both fixed at construction, so a new
 * instance is needed for each user or room queried.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.PersonalInfo
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal class UserInfoCall(
    private val viewModel: LiveRoomViewModel,
    private val roomId: Int,
    private val uid: Int
) {
    suspend fun call(): ResponseResult<PersonalInfo> {
        return try {
            val response = viewModel.liveRoomRepository.getUserInfo(roomId, uid)
            // Ret code 4020 triggers a logout event
            if (response.retCode == 4020) {
                // A 4020 reply still reaches the caller after this post, while the logout
                // subscribers react to it separately.
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
            }
            response
        } catch (throwable: Throwable) {
            ApiException.build(throwable).toResponse()
        }
    }
}
