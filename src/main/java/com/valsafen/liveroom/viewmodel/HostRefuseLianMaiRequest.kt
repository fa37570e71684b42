/*
 * Sends the host's refusal of LianMai entry id in roomId and returns the untyped repository
 * result. It also posts a LoginOutEvent when the code is 4020.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
/** 主播拒绝连麦 */
class HostRefuseLianMaiRequest(
    private val viewModel: LiveRoomViewModel,
    private val roomId: Int,
    private val id: Int,
) {
    suspend fun invoke(): ResponseResult<Any> {
        return try {
            // roomId and id are passed straight through, with no checks in this class.
            val result = viewModel.liveRoomRepository.hostRefuseLianMai(roomId, id)
            // 返回码 4020 时发送登出事件
            if (result.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
            }
            result
        } catch (e: Throwable) {
            // Thrown failures are returned as a ResponseResult.
            ApiException.build(e).toResponse()
        }
    }
}
