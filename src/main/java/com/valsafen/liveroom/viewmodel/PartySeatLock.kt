/*
 * Forwards the room, seat number and status to the repository's partySeatLock call and returns its
 * ResponseResult, posting a LoginOutEvent before returning when retCode is 4020.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun PartyLiveViewModel.partySeatLock(roomId:Int,seatNum:Int,status:Int): ResponseResult<Any>{
    return try {
        // The seat number and status go through without range checks.
        val result = liveRoomRepository.partySeatLock(roomId,seatNum,status)
        // ret code 4020 posts a logout event
        if (result.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg,LOGOUT_TYPE_REQUEST))
        }
        result
    } catch (throwable: Throwable) {
        // A failure is turned into a ResponseResult, so the caller does not get an exception.
        ApiException.build(throwable).toResponse()
    }
}
