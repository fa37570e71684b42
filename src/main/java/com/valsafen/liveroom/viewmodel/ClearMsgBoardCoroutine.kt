/*
 * Issues the clear-message-board request for a room via the view model's chatRoomRepository and
 * relays the response, broadcasting a LoginOutEvent when retCode is 4020.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class ClearMsgBoardCoroutine(private val viewModel: ChatRoomViewModel, private val roomId: Int) {

    suspend operator fun invoke(): ResponseResult<Any> {
        return try {
            val result: ResponseResult<Any> = viewModel.chatRoomRepository.clearMsgBoard(roomId)
            try {
                if (result.retCode == 4020) {
                    // Subscribers to LoginOutEvent receive the server's msg together with the two
                    // logout type constants.
                    EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
                    return result
                }
                result
            } catch (th: Throwable) {
                return ApiException.build(th).toResponse()
            }
        } catch (th: Throwable) {
            // Thrown errors are reported through a ResponseResult built by ApiException.
            ApiException.build(th).toResponse()
        }
    }
}
