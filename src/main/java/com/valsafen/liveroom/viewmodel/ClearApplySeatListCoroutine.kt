/*
 * Clears one room's apply-seat list for the given type through the repository and returns the
 * resulting ResponseResult.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class ClearApplySeatListCoroutine(private val viewModel: ChatRoomViewModel, private val roomId: Int, private val type: Int) {

    suspend operator fun invoke(): ResponseResult<Any> {
        return try {
            // If this call throws, the outer catch turns the throwable into an error response.
            val result: ResponseResult<Any> = viewModel.chatRoomRepository.clearApplySeatList(roomId, type)
            try {
                if (result.retCode == 4020) {
                    // The event pairs LOGOUT_TYPE_INVALID with the server msg and
                    // LOGOUT_TYPE_REQUEST, and the response is returned unaltered.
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
