/*
 * Sends a mute request to the live room repository with the room id, id and type, in that order,
 * and returns its response. Thrown errors become a response, and a 4020 ret code posts a
 * LoginOutEvent.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal class MuteMaiRequest(
    private val viewModel: LiveRoomViewModel,
    private val roomId: Int,
    private val id: Int,
    private val type: Int,
) {
    /**
     * Type is forwarded without interpretation, so its meaning is set by the repository and
     * server.
     */
    suspend operator fun invoke(): ResponseResult<Any> {
        return try {
            val result = viewModel.liveRoomRepository.muteMai(roomId, id, type)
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
