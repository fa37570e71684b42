/*
 * Requests one page of a room's blacklist from the chat room repository. The room, page number and
 * page size are fixed when the object is built and passed straight through on each invoke, with
 * the usual 4020 logout check and exception conversion.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.mine.BlackInfo
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
internal class FetchRoomBlackListCoroutine(
    private val viewModel: NewChatRoomViewModel,
    private val roomId: Int,
    private val page: Int,
    private val size: Int
) {
    suspend operator fun invoke(): ResponseResult<List<BlackInfo>>? {
        return runCatching {
            // Page and size are not checked here, so they reach the repository exactly as given,
            // including zero or negative values.
            viewModel.chatRoomRepository.roomBlackList(
                roomId = roomId,
                page = page,
                size = size
            )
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
