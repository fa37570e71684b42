/*
 * Retrieves the theme list for one room through the chat room repository and returns it. Any
 * thrown exception is swapped for an ApiException-built response.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.chatroom.ThemeModel
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
internal class FetchRoomThemeListCoroutine(
    private val viewModel: NewChatRoomViewModel,
    private val roomId: Int
) {
    suspend operator fun invoke(): ResponseResult<List<ThemeModel>> {
        return runCatching {
            viewModel.chatRoomRepository.getRoomThemeList(roomId = roomId)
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
