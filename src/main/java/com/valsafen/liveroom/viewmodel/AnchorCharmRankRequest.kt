/*
 * Fetches the charm ranking for hostUid through the view model's repository and returns that
 * result unchanged, first posting a logout event on the default EventBus when the server answers
 * 4020.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.liveroom.AnchorCharmRankInfoEvent
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
/** 主播魅力值排行请求 */
class AnchorCharmRankRequest(
    private val viewModel: LiveRoomViewModel,
    private val hostUid: Int,
) {
    suspend fun invoke(): ResponseResult<AnchorCharmRankInfoEvent> {
        return try {
            val result = viewModel.liveRoomRepository.getAnchorCharmRankInfo(hostUid)
            // 返回码 4020 时发送登出事件
            if (result.retCode == 4020) {
                // Posting does not replace the result. The same 4020 response is still returned
                // below, so callers see it as well.
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
            }
            result
        } catch (e: Throwable) {
            // Throwables from the repository call or from the post become an error ResponseResult,
            // so callers branch on the result instead of catching.
            ApiException.build(e).toResponse()
        }
    }
}
