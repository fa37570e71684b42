/*
 * Adds the given user IDs to a room's blacklist through the view model's chat room repository. It
 * returns the repository's response unchanged, but first posts a logout event on the default
 * EventBus when that response signals it.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
internal class AddRoomBlackListCoroutine(
    private val viewModel: NewChatRoomViewModel,
    private val roomId: Int,
    private val userIds: List<String>
) {
    suspend operator fun invoke(): ResponseResult<Any>? {
        return runCatching {
            viewModel.chatRoomRepository.roomBlackListAdd(roomId, userIds)
        }.mapCatching {
            // Return code 4020 posts a logout event
            if (it.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, it.msg, LOGOUT_TYPE_REQUEST))
            }
            it
        }.getOrElse {
            // Reached when the repository call or the event post throws. The throwable is turned
            // into a response by ApiException instead of being rethrown.
            ApiException.build(it).toResponse()
        }
    }
}
