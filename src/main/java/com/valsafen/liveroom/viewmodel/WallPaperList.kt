/*
 * Fetches one page of wallpapers, chosen by pageNo and pageSize, through the view model's
 * live-room repository and returns the response unchanged. A retCode of 4020 posts a logout event
 * first. Any Throwable becomes a List<WallPaper> response through ApiException, so failures come
 * back as values.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.liveroom.WallPaper
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class WallPaperList constructor(
    private val viewModel: PartyLiveViewModel,
    private val pageNo: Int,
    private val pageSize: Int
) {
    suspend operator fun invoke(): ResponseResult<List<WallPaper>> {
        return try {
            viewModel.liveRoomRepository.getWallPaperList(pageNo, pageSize).also {
                // 4020: the session is no longer valid, broadcast a logout
                if (it.retCode == 4020) {
                    EventBus.getDefault().post(LoginOutEvent(2, it.msg, 1))
                }
            }
        } catch (e: Throwable) {
            ApiException.build(e).toResponse<List<WallPaper>>()
        }
    }
}
