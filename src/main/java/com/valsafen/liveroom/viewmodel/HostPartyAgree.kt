/*
 * Forwards the room and id to the repository's hostPartyAgree call and hands back its
 * ResponseResult unchanged, posting a LoginOutEvent first when retCode is 4020.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun PartyLiveViewModel.hostPartyAgree(roomId:Int,id:Int): ResponseResult<Any>{
    return try {
        val result = liveRoomRepository.hostPartyAgree(roomId,id)
        // ret code 4020 posts a logout event
        if (result.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg,LOGOUT_TYPE_REQUEST))
        }
        // The result is returned even when the logout event was posted.
        result
    } catch (throwable: Throwable) {
        // A thrown error is turned into a ResponseResult, so the caller does not get an exception.
        ApiException.build(throwable).toResponse()
    }
}
