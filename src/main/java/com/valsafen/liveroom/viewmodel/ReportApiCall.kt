/*
 * Submits a report through the repository and returns the repository's ResponseResult. uid,
 * reportType, sceneType, roomId, content and the picture URL list are passed straight through
 * without checks.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

suspend fun LiveRoomViewModel.reportApiCall(
    uid: Int,
    reportType: Int,
    sceneType: Int,
    roomId: Int,
    content: String,
    picUrlList: List<String>
): ResponseResult<Any> {
    return try {
        val response = liveRoomRepository.report(uid, reportType, sceneType, roomId, content, picUrlList)
        // This follows the other room calls: post a LoginOutEvent on 4020, then still return the
        // response.
        if (response.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
        }
        response
    } catch (e: Throwable) {
        return ApiException.build(e).toResponse()
    }
}
