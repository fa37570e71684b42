/*
 * Loads the admin list for one room from the chat room repository. It returns the response typed
 * as a list of BlackInfo entries, or an error response built from any exception.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.mine.BlackInfo
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
internal class FetchRoomAdminListCoroutine(
    private val viewModel: NewChatRoomViewModel,
    private val roomId: Int
) {
    suspend operator fun invoke(): ResponseResult<List<BlackInfo>>? {
        return runCatching {
            // The room ID given at construction is passed by name. Each instance is bound to one
            // room and can be invoked more than once.
            viewModel.chatRoomRepository.roomAdminList(roomId = roomId)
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
