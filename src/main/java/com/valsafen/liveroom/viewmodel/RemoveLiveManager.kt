/*
 * Removes user uid from the managers of room roomId through the repository. Like its sibling
 * calls, it returns the ResponseResult as is, posts a LoginOutEvent on the default EventBus for
 * retCode 4020, and turns thrown errors into a result.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun LiveRoomViewModel.RemoveLiveManager(roomId: Int, uid: Int): ResponseResult<Any> {
    return try {
        liveRoomRepository.removeLiveManager(roomId, uid).apply {
            if (this.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, this.msg, LOGOUT_TYPE_REQUEST))
            }
        }
    } catch (throwable: Throwable) {
        val exception = ApiException.build(throwable)
        exception.toResponse()
    }

}
