/*
 * Fetches the VipGoHot count with no arguments and returns a VipGoHot response. A 4020 code also
 * broadcasts a LoginOutEvent.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.liveroom.VipGoHot
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
/** Vip走红次数 */
class VipGoHotCountRequest(
    private val viewModel: LiveRoomViewModel,
) {
    suspend fun invoke(): ResponseResult<VipGoHot> {
        return try {
            // Only the view model is held and invoke changes no state, so one instance can be
            // invoked repeatedly for fresh counts.
            val result = viewModel.liveRoomRepository.vipGoHotCount()
            // 返回码 4020 时发送登出事件
            if (result.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
            }
            result
        } catch (e: Throwable) {
            // Throwables become a ResponseResult instead of propagating.
            ApiException.build(e).toResponse()
        }
    }
}
