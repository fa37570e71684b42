/*
 * Sets the video call switch by passing status to liveRoomRepository.videoCallSwitch and returns
 * the ResponseResult<Any> it gets back. A thrown error becomes an error result.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

/**
 * 设置视频连麦开关
 */
suspend fun LiveRoomViewModel.VideoCallSwitchRequest(status: Int): ResponseResult<Any> {
    return try {
        val response = liveRoomRepository.videoCallSwitch(status)
        // 返回码 4020 时发送退出登录事件
        if (response.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
        }
        // No room id is sent, so the switch state travels only in status.
        response
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
