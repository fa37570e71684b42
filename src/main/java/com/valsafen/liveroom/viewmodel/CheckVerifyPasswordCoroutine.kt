/*
 * Submits a room password check through the repository and returns the server's response. A
 * retCode of 4020 also posts a LoginOutEvent, and any thrown error is returned as an
 * ApiException-built response.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class CheckVerifyPasswordCoroutine(private val viewModel: ChatRoomViewModel, private val roomId: Int, private val pwd: String) {

    suspend operator fun invoke(): ResponseResult<Any> {
        return try {
            // pwd is forwarded as given, with no trimming or empty check here.
            val result: ResponseResult<Any> = viewModel.chatRoomRepository.checkVerifyPassword(roomId, pwd)
            try {
                if (result.retCode == 4020) {
                    EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
                    // This early return keeps the 4020 response intact for the caller.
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
