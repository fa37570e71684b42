package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal suspend fun LiveRoomViewModel.settingLianMai(roomId: Int, status: Int): ResponseResult<Any> {
    return try {
        val response = liveRoomRepository.settingLianMai(roomId, status)
        // On retCode 4020 a LoginOutEvent is posted before returning, and other codes pass through
        // untouched.
        if (response.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(2, response.msg, 1))
        }
        response
    } catch (t: Throwable) {
        ApiException.build(t).toResponse()
    }
}
