package com.lib.live.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.business.entity.message.PublishConfig
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
/**
 * Unlike the paged requests, this one takes no page size; uploadType is passed through unchanged.
 */
suspend fun OfficialAnnouncementViewModel.AnnounceConfigRequest(uploadType: Int): ResponseResult<PublishConfig> {
    return try {
        val response = messageRepository.getActivityAnnounceConfig(uploadType)
        if (response.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(2, response.msg, 1))
        }
        response
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
