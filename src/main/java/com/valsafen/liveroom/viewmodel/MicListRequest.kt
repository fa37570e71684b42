/*
 * Loads the mic list for one room through liveRoomRepository.getMicList and returns the
 * ResponseResult<List<MicUser>> unchanged, or an error result if the call throws.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.MicUser
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

/**
 * 获取直播房间麦序列表
 */
suspend fun LiveRoomViewModel.MicListRequest(roomId: Int): ResponseResult<List<MicUser>> {
    return try {
        val response = liveRoomRepository.getMicList(roomId)
        // 返回码 4020 时发送退出登录事件
        if (response.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
        }
        response
    } catch (e: Throwable) {
        // ApiException.build wraps the caught Throwable, and toResponse turns it into a result of
        // the same ResponseResult type, so the return type holds on failure too.
        ApiException.build(e).toResponse()
    }
}
