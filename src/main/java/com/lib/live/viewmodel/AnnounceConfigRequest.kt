/*
 * Fetches the announcement publishing config for the given upload type through the view model's
 * messageRepository and returns the server response unchanged. A retCode of 4020 also posts a
 * LoginOutEvent on the default EventBus. Anything thrown is turned by ApiException into an error
 * ResponseResult instead of propagating.
 */
package com.lib.live.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.business.entity.message.PublishConfig
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun OfficialAnnouncementViewModel.AnnounceConfigRequest(uploadType: Int): ResponseResult<PublishConfig> {
    return try {
        val response = messageRepository.getActivityAnnounceConfig(uploadType)
        // The 4020 check only adds the logout broadcast; the same response is still returned, so
        // callers must handle that retCode themselves.
        if (response.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
        }
        response
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
