/*
 * Fetches the last created room's info through liveRoomRepository.getLastCreateRoom and returns it
 * unchanged. A thrown error becomes an error result instead.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.LastRoomInfo
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

/**
 * 获取直播房间最后一次创建的房间信息
 */
suspend fun LiveRoomViewModel.LiveConfigRequest(): ResponseResult<LastRoomInfo> =
    try {
        val response = liveRoomRepository.getLastCreateRoom()
        // 返回码 4020 时发送退出登录事件
        if (response.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
        }
        response
    } catch (e: Throwable) {
        // Catching Throwable means failures from the repository call reach the caller as a
        // ResponseResult built by ApiException, not as an exception.
        ApiException.build(e).toResponse()
    }
