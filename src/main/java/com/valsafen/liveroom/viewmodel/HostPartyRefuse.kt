/*
 * Forwards the room and id to the repository's hostPartyRefuse call and returns its ResponseResult
 * as is, with a LoginOutEvent posted first when retCode is 4020.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun PartyLiveViewModel.hostPartyRefuse(roomId:Int,id:Int): ResponseResult<Any>{
    return try {
        val result = liveRoomRepository.hostPartyRefuse(roomId,id)
        // ret code 4020 posts a logout event
        if (result.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg,LOGOUT_TYPE_REQUEST))
        }
        // The caller receives the same result whether or not the event was posted.
        result
    } catch (throwable: Throwable) {
        // A thrown error comes back as a ResponseResult rather than an exception.
        ApiException.build(throwable).toResponse()
    }
}
