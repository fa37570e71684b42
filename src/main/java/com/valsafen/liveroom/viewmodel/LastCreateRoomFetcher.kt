/*
 * Fetches the last created room from the view model's live room repository and returns the
 * server's ResponseResult unchanged. Any Throwable becomes an error response, so invoke never
 * throws. A 4020 ret code also posts a LoginOutEvent on the default EventBus.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.liveroom.LastRoomInfo
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal class LastCreateRoomFetcher(private val viewModel: LiveRoomViewModel) {
    suspend operator fun invoke(): ResponseResult<LastRoomInfo> {
        return try {
            val result = viewModel.liveRoomRepository.getLastCreateRoom()
            // Ret code 4020 posts a logout event
            if (result.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
            }
            // The 4020 result is still returned after the event is posted, so callers see the same
            // code and message.
            result
        } catch (throwable: Throwable) {
            ApiException.build(throwable).toResponse()
        }
    }
}
