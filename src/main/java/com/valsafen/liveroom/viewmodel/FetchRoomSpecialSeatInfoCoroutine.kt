/*
 * Fetches a room's special seat information from the chat room repository. It returns the
 * repository response after posting a logout event on return code 4020.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.chatroom.SpecialSeatModel
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
internal class FetchRoomSpecialSeatInfoCoroutine(
    private val viewModel: NewChatRoomViewModel,
    private val roomId: Int
) {
    suspend operator fun invoke(): ResponseResult<List<SpecialSeatModel>> {
        // runCatching catches any exception from the suspend call, so a failed request comes back
        // as a response built by ApiException instead of an exception thrown at the caller.
        return runCatching {
            viewModel.chatRoomRepository.getRoomSpecialSeatInfo(roomId = roomId)
        }.mapCatching {
            // Return code 4020 posts a logout event
            if (it.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, it.msg, LOGOUT_TYPE_REQUEST))
            }
            it
        }.getOrElse {
            ApiException.build(it).toResponse()
        }
    }
}
