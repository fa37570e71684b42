/*
 * Fetches one page of wallpapers by passing pageNo and pageSize to the repository from
 * PartyLiveViewModel.repositoryOf, and returns a ResponseResult<List<WallPaper>>. The page values
 * are forwarded without checks. When retCode is 4020, a LoginOutEvent is posted before the
 * response is returned.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.WallPaper
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

/**
 * getWallPaperList API 请求类
 */
class WallPaperListRequest(
    private val viewModel: PartyLiveViewModel,
    private val pageNo: Int,
    private val pageSize: Int
) {
    suspend fun execute(): ResponseResult<List<WallPaper>> {
        return try {
            val repository = PartyLiveViewModel.repositoryOf(viewModel)
            val r = repository.getWallPaperList(pageNo, pageSize)
            if (r.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(2, r.msg, 1))
            }
            r
        } catch (e: Throwable) {
            // Any thrown error becomes a response through ApiException.build.
            ApiException.build(e).toResponse()
        }
    }
}
