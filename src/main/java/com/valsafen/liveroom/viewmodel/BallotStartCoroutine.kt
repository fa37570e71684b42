/*
 * Wraps the ballot-start request for one room as a callable suspend object. It returns the
 * repository's response unchanged, but a retCode of 4020 also broadcasts a LoginOutEvent, and
 * anything thrown comes back as ApiException.build(th).toResponse() instead of propagating.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class BallotStartCoroutine(private val viewModel: ChatRoomViewModel, private val roomId: Int) {

    suspend operator fun invoke(): ResponseResult<Any> {
        return try {
            val result: ResponseResult<Any> = viewModel.chatRoomRepository.ballotStart(roomId)
            try {
                if (result.retCode == 4020) {
                    // The event carries the server's msg, and the 4020 response is still returned
                    // to the caller afterwards.
                    EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
                    return result
                }
                result
            } catch (th: Throwable) {
                return ApiException.build(th).toResponse()
            }
        } catch (th: Throwable) {
            ApiException.build(th).toResponse()
        }
    }
}
