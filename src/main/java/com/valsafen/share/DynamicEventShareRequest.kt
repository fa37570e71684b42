/*
 * Reports a share of a dynamic item together with its vote type and posts a logout event on
 * retCode 4020. Any thrown error, including one from the event post, becomes a response object
 * instead of propagating.
 */
package com.valsafen.share

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.repository.ShareRepository
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
internal suspend fun dynamicEventShareRequest(shareRepository: ShareRepository, dynamicId :String, voteType: Int) =
    try {
        // The response is returned as is, and the caller decides whether it counts as success.
        val responseResult = shareRepository.dynamicEventShare(dynamicId, voteType)
        // retCode 4020 时发送退出登录事件
        if (responseResult.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, responseResult.msg, LOGOUT_TYPE_REQUEST))
        }
        responseResult
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
