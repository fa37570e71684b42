/*
 * Applies the host mute setting given by type to roomId through the repository and returns its
 * untyped result. Code 4020 also posts a LoginOutEvent, and throwables come back as a
 * ResponseResult.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
/** 主播静音设置 */
class HostMuteRequest(
    private val viewModel: LiveRoomViewModel,
    private val roomId: Int,
    private val type: Int,
) {
    suspend fun invoke(): ResponseResult<Any> {
        return try {
            val result = viewModel.liveRoomRepository.hostMute(roomId, type)
            // 返回码 4020 时发送登出事件
            if (result.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
            }
            // This is returned after the possible post, so the caller gets the 4020 response too.
            result
        } catch (e: Throwable) {
            ApiException.build(e).toResponse()
        }
    }
}
