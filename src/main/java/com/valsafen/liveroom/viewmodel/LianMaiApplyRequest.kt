/*
 * Sends the user's apply request through liveRoomRepository.userApplyLianMai, passing roomId,
 * streamId and type unchanged, and hands back the server's ResponseResult<Int>.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

suspend fun LiveRoomViewModel.LianMaiApplyRequest(
    roomId: Int,
    streamId: String,
    type: Int
): ResponseResult<Int> {
    return try {
        val response =
            liveRoomRepository.userApplyLianMai(roomId, streamId, type)
        // 返回码 4020 时发送退出登录事件
        if (response.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
        }
        // The response is returned even on 4020, so the caller still sees that code after the
        // event goes out.
        response
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
