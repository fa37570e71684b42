/*
 * Asks the repository to accept a LianMai request for the given room, id, type and stream, and
 * returns its ResponseResult to the caller.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun LiveRoomViewModel.AudienceAgreeLianMai(roomId: Int, id: Int, type: Int, streamId: String): ResponseResult<String> {
    return try {
        liveRoomRepository.audienceAgreeLianMai(roomId, id, type, streamId).apply {
            // apply passes the result through unchanged, so the caller still sees retCode 4020
            // after the LoginOutEvent has been posted on the default EventBus.
            if (this.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, this.msg, LOGOUT_TYPE_REQUEST))
            }
        }
    } catch (throwable: Throwable) {
        val exception = ApiException.build(throwable)
        exception.toResponse()
    }

}
