/*
 * Forwards the room and id to the repository's partyFinish call and returns its ResponseResult,
 * with a LoginOutEvent posted first when retCode is 4020.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun PartyLiveViewModel.partyFinish(roomId:Int,id:Int): ResponseResult<Any>{
    return try {
        val result = liveRoomRepository.partyFinish(roomId,id)
        // ret code 4020 posts a logout event
        if (result.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg,LOGOUT_TYPE_REQUEST))
        }
        // The result is returned unchanged whether or not the event was posted.
        result
    } catch (throwable: Throwable) {
        // Any throwable from the call becomes a ResponseResult, so the caller sees no exception.
        ApiException.build(throwable).toResponse()
    }
}
