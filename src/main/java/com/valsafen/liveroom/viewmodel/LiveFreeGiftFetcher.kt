/*
 * Fetches a room's free gift info from the live room repository and passes the response through as
 * it is. Any Throwable becomes a response via ApiException instead of propagating. A 4020 ret code
 * also broadcasts a LoginOutEvent first.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.liveroom.RoomFreeGiftInfo
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal class LiveFreeGiftFetcher(
    private val viewModel: LiveRoomViewModel,
    private val roomId: Int,
) {
    suspend operator fun invoke(): ResponseResult<RoomFreeGiftInfo> {
        return try {
            val result = viewModel.liveRoomRepository.getLiveFreeGift(roomId)
            // Ret code 4020 posts a logout event
            if (result.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
            }
            result
        } catch (throwable: Throwable) {
            ApiException.build(throwable).toResponse()
        }
    }
}
