/*
 * Calls the repository's zegoReconnectedSuccess for roomId and returns the ResponseResult<Any>; a
 * retCode of 4020 also posts a LoginOutEvent built from the response msg.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class ZegoReconnected(
    private val viewModel: LiveRoomViewModel,
    private val roomId: Int
) {
    /**
     * Nothing is rethrown: any Throwable raised inside the try, including one from the EventBus
     * post, ends up as a response from ApiException.build.
     */
    suspend operator fun invoke(): ResponseResult<Any> {
        return try {
            viewModel.liveRoomRepository.zegoReconnectedSuccess(roomId).also { result ->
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
