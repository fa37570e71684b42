package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.AnchorResponse
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal suspend fun LiveRoomViewModel.getAnchorInfo(): ResponseResult<AnchorResponse> {
    return try {
        val response = liveRoomRepository.getAnchorInfo()
        if (response.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(2, response.msg, 1))
        }
        response
    } catch (t: Throwable) {
        ApiException.build(t).toResponse()
    }
}
