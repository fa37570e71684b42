/*
 * Sends a danmu with roomId, content and type through the repository and returns a ResponseResult
 * carrying a SendDanmuResponse. sendDanmuCoroutine calls this on Dispatchers.IO and reads its
 * retCode and data.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.SendDanmuResponse
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

suspend fun LiveRoomViewModel.sendDanmuApiCall(
    roomId: Int,
    content: String,
    type: Int
): ResponseResult<SendDanmuResponse> {
    return try {
        val response = liveRoomRepository.sendDanmu(roomId, content, type)
        if (response.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
        }
        response
    } catch (e: Throwable) {
        // A caught Throwable becomes a ResponseResult. sendDanmuCoroutine posts its msg to errorOf
        // unless retCode is 200 with data present.
        return ApiException.build(e).toResponse()
    }
}
