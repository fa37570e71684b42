/*
 * Passes the room and image id to the repository's partyBuyWallPaper call and returns its
 * ResponseResult, posting a LoginOutEvent before returning when retCode is 4020.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun PartyLiveViewModel.partyBuyWallPaper(roomId:Int,imageId:Int): ResponseResult<Any>{
    return try {
        val result = liveRoomRepository.partyBuyWallPaper(roomId,imageId)
        // ret code 4020 posts a logout event
        if (result.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg,LOGOUT_TYPE_REQUEST))
        }
        // Other retCode values are left for the caller to judge.
        result
    } catch (throwable: Throwable) {
        // A failed call is turned into a ResponseResult, so the caller sees no exception.
        ApiException.build(throwable).toResponse()
    }
}
