/*
 * Loads the weekly ranking info for one room from the chat room repository and returns the
 * response. Failures are converted through ApiException.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.liveroom.WeekRankBaseInfo
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
internal class FetchWeekRankingInfoCoroutine(
    private val viewModel: NewChatRoomViewModel,
    private val roomId: Int
) {
    suspend operator fun invoke(): ResponseResult<WeekRankBaseInfo> {
        return runCatching {
            viewModel.chatRoomRepository.getWeekRankingInfo(roomId = roomId)
        }.mapCatching {
            // Return code 4020 posts a logout event
            if (it.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(2, it.msg, 1))
            }
            // The post is issued before the response is returned, and the caller still receives
            // the 4020 response itself.
            it
        }.getOrElse {
            ApiException.build(it).toResponse()
        }
    }
}
