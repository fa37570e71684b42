/*
 * Loads one page of activity announcement info from messageRepository with a fixed page size,
 * passing the server response back as is. A retCode of 4020 additionally posts a LoginOutEvent on
 * the default EventBus. Thrown errors become an error ResponseResult through ApiException.
 */
package com.lib.live.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.business.entity.message.ActivityAnnounceInfo
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun OfficialAnnouncementViewModel.AnnounceInfoRequest(page: Int): ResponseResult<List<ActivityAnnounceInfo>> {
    return try {
        // 15 is the page size; page is forwarded untouched, so its numbering follows whatever the
        // repository expects.
        val response = messageRepository.getActivityAnnounceInfo(page, 15)
        if (response.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
        }
        response
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
