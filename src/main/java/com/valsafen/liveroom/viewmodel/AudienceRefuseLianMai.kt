/*
 * Sends a refusal for the LianMai request identified by roomId and id through the repository, and
 * returns the server's ResponseResult.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun LiveRoomViewModel.AudienceRefuseLianMai(roomId: Int, id: Int): ResponseResult<Any> {
    return try {
        liveRoomRepository.audienceRefuseLianMai(roomId, id).apply {
            if (this.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, this.msg, LOGOUT_TYPE_REQUEST))
            }
        }
    } catch (throwable: Throwable) {
        // Because Throwable is caught, a failure in the repository call comes back to the caller
        // as a result built by ApiException instead of propagating as an exception.
        val exception = ApiException.build(throwable)
        exception.toResponse()
    }

}
