/*
 * Sends only the room id to the repository's partyCloseAllMai call and returns its ResponseResult
 * as is, with a LoginOutEvent posted first when retCode is 4020.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun PartyLiveViewModel.partyCloseAllMai(roomId:Int): ResponseResult<Any>{
    return try {
        val result = liveRoomRepository.partyCloseAllMai(roomId)
        // ret code 4020 posts a logout event
        if (result.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg,LOGOUT_TYPE_REQUEST))
        }
        // Returned unchanged, including after the logout event is posted.
        result
    } catch (throwable: Throwable) {
        // A thrown error is turned into a ResponseResult rather than an exception.
        ApiException.build(throwable).toResponse()
    }
}
