/*
 * Deletes a room background, identified by a String id, through the repository and returns the
 * String-typed response as received.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class DelChatRoomBgCoroutine(private val viewModel: ChatRoomViewModel, private val id: String, private val roomId: Int) {

    suspend operator fun invoke(): ResponseResult<String> {
        return try {
            val result: ResponseResult<String> = viewModel.chatRoomRepository.delChatRoomBg(id, roomId)
            try {
                // On 4020 a LoginOutEvent is posted and the result is still returned, while other
                // codes pass through untouched.
                if (result.retCode == 4020) {
                    EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
                    return result
                }
                result
            } catch (th: Throwable) {
                return ApiException.build(th).toResponse()
            }
        } catch (th: Throwable) {
            // Any exception from the request is mapped by ApiException to a
            // ResponseResult<String>.
            ApiException.build(th).toResponse()
        }
    }
}
