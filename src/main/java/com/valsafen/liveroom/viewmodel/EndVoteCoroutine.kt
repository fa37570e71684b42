/*
 * Ends the vote in a room through the repository and returns the response. It uses the same 4020
 * logout broadcast and exception-to-response conversion as the other room request wrappers.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class EndVoteCoroutine(private val viewModel: ChatRoomViewModel, private val roomId: Int) {

    suspend operator fun invoke(): ResponseResult<Any> {
        return try {
            val result: ResponseResult<Any> = viewModel.chatRoomRepository.endVote(roomId)
            try {
                // Only retCode 4020 triggers the logout event, and every other code, success or
                // failure, is returned without side effects.
                if (result.retCode == 4020) {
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
