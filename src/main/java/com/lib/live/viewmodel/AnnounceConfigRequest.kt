package com.lib.live.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import zi.c_2

/**
 * Unlike the paged requests, this one takes no page size; uploadType is passed through unchanged.
 */
suspend fun OfficialAnnouncementViewModel.AnnounceConfigRequest(uploadType: Int): Any {
    return try {
        val response = messageRepository.getActivityAnnounceConfig(uploadType)
        if (response.retCode == 4020) {
            c_2.d().m(LoginOutEvent(2, response.msg, 1))
        }
        response
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
