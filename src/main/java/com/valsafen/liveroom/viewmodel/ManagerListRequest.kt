/*
 * Loads the manager list for one room through liveRoomRepository.getManagerList and returns the
 * ResponseResult<List<LiveManager>> it gives.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.LiveManager
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

/**
 * 获取直播房间管理员列表
 */
suspend fun LiveRoomViewModel.ManagerListRequest(roomId: Int): ResponseResult<List<LiveManager>> {
    return try {
        val response = liveRoomRepository.getManagerList(roomId)
        // 返回码 4020 时发送退出登录事件
        if (response.retCode == 4020) {
            // The event carries response.msg together with the two LOGOUT_TYPE constants, and
            // posting it does not stop the response from being returned afterwards.
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
        }
        response
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
