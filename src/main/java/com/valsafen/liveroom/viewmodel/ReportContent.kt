/*
 * Submits a report about user uid in room roomId, with report and scene type codes, text content
 * and an optional list of picture URLs. All of these are forwarded unchanged to
 * liveRoomRepository.report.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun LiveRoomViewModel.ReportContent(
    uid: Int,
    reportType: Int,
    sceneType: Int,
    roomId: Int,
    content: String,
    picUrlList: List<String>?
): ResponseResult<Any> {
    return try {
        // picUrlList may be null and is passed on as null; this function neither checks nor trims
        // any argument before the call.
        liveRoomRepository.report(
            uid,
            reportType,
            sceneType,
            roomId,
            content,
            picUrlList
        ).apply {
            if (this.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, this.msg, LOGOUT_TYPE_REQUEST))
            }
        }
    } catch (throwable: Throwable) {
        val exception = ApiException.build(throwable)
        exception.toResponse()
    }

}
