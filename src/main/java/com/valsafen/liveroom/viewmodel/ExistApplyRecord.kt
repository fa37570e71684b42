/*
 * Asks the repository whether an apply record exists for roomId and returns its Boolean
 * ResponseResult; a retCode of 4020 also posts a LoginOutEvent carrying the response msg, and
 * thrown errors are turned into a response.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class ExistApplyRecord(
    private val viewModel: LiveRoomViewModel,
    private val roomId: Int
) {
    suspend operator fun invoke(): ResponseResult<Boolean> {
        return try {
            // The also block keeps the repository result unchanged as the return value, so the
            // 4020 check is only a side effect.
            viewModel.liveRoomRepository.getExistApplyRecord(roomId).also { result ->
                if (result.retCode == 4020) {
                    EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
                }
            }
        } catch (e: Throwable) {
            // Failures become an error response instead of propagating
            ApiException.build(e).toResponse()
        }
    }
}
