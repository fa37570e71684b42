/*
 * Asks the repository's vipGoHotCount request for a VipGoHot result, taking no arguments, and
 * returns the response unchanged unless the request throws.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.VipGoHot
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal class VipGoHotCountCall(
    private val viewModel: LiveRoomViewModel
) {
    suspend fun call(): ResponseResult<VipGoHot> {
        return try {
            val response = viewModel.liveRoomRepository.vipGoHotCount()
            // Ret code 4020 triggers a logout event
            if (response.retCode == 4020) {
                // Code 4020 is checked only on responses that arrived, so a thrown error skips
                // both this check and the logout event.
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
            }
            response
        } catch (throwable: Throwable) {
            ApiException.build(throwable).toResponse()
        }
    }
}
