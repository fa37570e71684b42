/*
 * Submits the LianMai application for roomId, streamId and type through the view model's
 * repository. A 4020 code also broadcasts a LoginOutEvent, and thrown errors come back as a
 * ResponseResult.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
/**
 * 统一请求封装 — 每个 Request 只负责"发起请求并解析结果"，不关心返回给谁。
 */

/** 申请连麦 */
class ApplyLianMaiRequest(
    private val viewModel: LiveRoomViewModel,
    private val roomId: Int,
    private val streamId: String,
    private val type: Int,
) {
    suspend fun invoke(): ResponseResult<Int> {
        return try {
            // The repository is reached through viewModel on each call, so the request keeps no
            // repository of its own.
            val result = viewModel.liveRoomRepository.userApplyLianMai(roomId, streamId, type)
            // 返回码 4020 时发送登出事件
            if (result.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
            }
            result
        } catch (e: Throwable) {
            // The try also spans the EventBus post, so a failure there is reported as an error
            // result too.
            ApiException.build(e).toResponse()
        }
    }
}
