/*
 * Loads one page of activity announcement sub info, 15 items per page, and returns the repository
 * response unchanged. On retCode 4020 it also posts a LoginOutEvent to the default EventBus. Any
 * thrown error is converted by ApiException into an error ResponseResult.
 */
package com.lib.live.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.business.entity.message.ActivityAnnounceInfo
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun OfficialAnnouncementViewModel.AnnounceSubInfoRequest(page: Int): ResponseResult<List<ActivityAnnounceInfo>> {
    return try {
        // Same page size of 15 as the main announcement list, so both lists page in identical
        // steps.
        val response = messageRepository.getActivityAnnounceSubInfo(page, 15)
        if (response.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
        }
        response
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
