/*
 * Fetches the music library type list from the chat room repository, needing nothing but the view
 * model. It returns the response as it came after the logout check.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.chatroom.MusicTagInfo
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
internal class FetchMusicLibTypeCoroutine(
    private val viewModel: NewChatRoomViewModel,
) {
    suspend operator fun invoke(): ResponseResult<List<MusicTagInfo>> {
        return runCatching {
            viewModel.chatRoomRepository.getMusicLibType()
        }.mapCatching {
            // Return code 4020 posts a logout event
            if (it.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, it.msg, LOGOUT_TYPE_REQUEST))
            }
            // The same response object is returned whether or not the logout event fired, so
            // callers still see the 4020 code and its message.
            it
        }.getOrElse {
            ApiException.build(it).toResponse()
        }
    }
}
