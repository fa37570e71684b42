package com.lib.live.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
suspend fun OfficialAnnouncementViewModel.NewAvailableEndTimeRequest(startTime: String): Any {
    return try {
        // startTime goes to the repository as given; no parsing or format check happens here.
        val response = messageRepository.getNewAvailableEndTime(startTime)
        if (response.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(2, response.msg, 1))
        }
        response
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
