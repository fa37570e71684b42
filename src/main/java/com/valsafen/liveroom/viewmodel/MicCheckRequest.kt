/*
 * Sends a mic check for a user in a room, with an image URL, through the live room repository and
 * returns the server's reply. Any Throwable becomes a response. A 4020 ret code also posts a
 * LoginOutEvent before the result goes back.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal class MicCheckRequest(
    private val viewModel: LiveRoomViewModel,
    private val imageUrl: String,
    private val roomId: Int,
    private val uid: Int,
) {
    /**
     * Data is typed Any, so without a cast callers can rely only on fields such as retCode and
     * msg.
     */
    suspend operator fun invoke(): ResponseResult<Any> {
        return try {
            val result = viewModel.liveRoomRepository.micCheck(imageUrl, roomId, uid)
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
