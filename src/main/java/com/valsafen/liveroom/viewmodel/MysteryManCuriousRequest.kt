/*
 * Sends a curious request for a mystery id in a room and returns the server reply. Unlike the
 * other calls here, it goes through the view model's mine repository. Thrown errors become a
 * response, and a 4020 ret code posts a LoginOutEvent.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal class MysteryManCuriousRequest(
    private val viewModel: LiveRoomViewModel,
    private val mysteryId: Int,
    private val roomId: Int,
) {
    suspend operator fun invoke(): ResponseResult<Any> {
        return try {
            // Arguments go in as mystery id, then room id.
            val result = viewModel.mineRepository.mysteryManCurious(mysteryId, roomId)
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
