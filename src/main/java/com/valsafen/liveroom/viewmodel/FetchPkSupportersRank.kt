/*
 * Fetches the PK supporters ranking, a LivePKSupportRankBase, for one room. Unlike the other room
 * calls in this package, it takes roomId as a String.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.liveroom.LivePKSupportRankBase
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun LiveRoomViewModel.FetchPkSupportersRank(roomId: String): ResponseResult<LivePKSupportRankBase> {
    return try {
        liveRoomRepository.getPKSupportersRank(roomId).apply {
            // Only the exact code 4020 posts the LoginOutEvent. Every other retCode, success or
            // error, is returned with no side effect.
            if (this.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, this.msg, LOGOUT_TYPE_REQUEST))
            }
        }
    } catch (throwable: Throwable) {
        val exception = ApiException.build(throwable)
        exception.toResponse()
    }
}
