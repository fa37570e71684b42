/*
 * Submits imageUrl for roomId to the repository's liveCheck and returns the ResponseResult<Any>,
 * posting a LoginOutEvent on the default EventBus when retCode is 4020.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class LiveCheck(
    private val viewModel: LiveRoomViewModel,
    private val roomId: Int,
    private val imageUrl: String
) {
    suspend operator fun invoke(): ResponseResult<Any> {
        return try {
            // The response body is typed Any and is never read here; only retCode and msg are
            // used, to decide on and build the logout event.
            viewModel.liveRoomRepository.liveCheck(roomId, imageUrl).also { result ->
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
