/*
 * Calls the repository's admin-list removal for one user in one room, forwarding the removeAdmin
 * flag as given. It returns the response after the logout check, and exceptions become an
 * ApiException-built response.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
internal class RemoveRoomAdminCoroutine(
    private val viewModel: NewChatRoomViewModel,
    private val roomId: Int,
    private val userId: String,
    private val removeAdmin: Boolean
) {
    suspend operator fun invoke(): ResponseResult<Any>? {
        return runCatching {
            viewModel.chatRoomRepository.roomAdminListRemove(
                roomId = roomId,
                userId = userId,
                removeAdmin = removeAdmin
            )
        }.mapCatching {
            // Return code 4020 posts a logout event
            if (it.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(2, it.msg, 1))
            }
            // The response is passed on whatever its return code; only 4020 adds the side effect
            // of a logout event.
            it
        }.getOrElse {
            ApiException.build(it).toResponse()
        }
    }
}
