/*
 * Forwards room, user and optional seat to the repository's hostPartyInvite call and returns its
 * ResponseResult, posting a LoginOutEvent before returning when retCode is 4020.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun PartyLiveViewModel.hostPartyInvite(roomId:Int,uid:Int,seatNum:Int?): ResponseResult<Any>{
    return try {
        // A null seatNum is passed on as is, with no default filled in here.
        val result = liveRoomRepository.hostPartyInvite(roomId,uid,seatNum)
        // ret code 4020 posts a logout event
        if (result.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg,LOGOUT_TYPE_REQUEST))
        }
        result
    } catch (throwable: Throwable) {
        // An exception from the call is turned into a ResponseResult, so the caller gets no
        // exception.
        ApiException.build(throwable).toResponse()
    }
}
