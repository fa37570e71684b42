/*
 * Sends the announcement item's id to messageRepository for verification and returns the resulting
 * VerifyAnnounce response unchanged. A retCode of 4020 also posts a LoginOutEvent on the default
 * EventBus. Any thrown error is converted into an error ResponseResult through ApiException.
 */
package com.lib.live.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.message.OfficialAnnouncementBean
import com.valsafen.network.core.ApiException
import com.valsafen.network.business.entity.message.VerifyAnnounce
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun OfficialAnnouncementViewModel.VerifyAnnounceRequest(item: OfficialAnnouncementBean): ResponseResult<VerifyAnnounce> {
    return try {
        // Only item.id is sent; the rest of the bean plays no part in the request.
        val response = messageRepository.getVerifyAnnounce(item.id)
        if (response.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
        }
        response
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
