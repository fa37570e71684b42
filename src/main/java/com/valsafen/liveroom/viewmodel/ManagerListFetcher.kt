/*
 * Fetches a room's manager list from the live room repository and returns the response typed as
 * ResponseResult<*>. Thrown errors are converted to a response, and a 4020 ret code posts a
 * LoginOutEvent.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal class ManagerListFetcher(
    private val viewModel: LiveRoomViewModel,
    private val roomId: Int,
) {
    /**
     * The star projection means callers must cast before reading typed data.
     */
    suspend operator fun invoke(): ResponseResult<*> {
        return try {
            val result = viewModel.liveRoomRepository.getManagerList(roomId)
            // Ret code 4020 posts a logout event
            if (result.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(2, result.msg, 1))
            }
            result
        } catch (throwable: Throwable) {
            ApiException.build(throwable).toResponse()
        }
    }
}
