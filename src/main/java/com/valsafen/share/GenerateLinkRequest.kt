/*
 * Asks the repository to turn content into a link and returns its response, or one built by
 * ApiException from any error. A retCode of 4020 first posts a logout event on the default
 * EventBus.
 */
package com.valsafen.share

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.repository.ShareRepository
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
internal suspend fun generateLinkRequest(shareRepository: ShareRepository, content: String) =
    try {
        val responseResult = shareRepository.generateLink(content)
        // retCode 4020 时发送退出登录事件
        if (responseResult.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, responseResult.msg, LOGOUT_TYPE_REQUEST))
        }
        responseResult
    } catch (e: Throwable) {
        // Because errors are converted here, repository failures still reach the loading-off step
        // in ShareViewModel.generateLink as an error message.
        ApiException.build(e).toResponse()
    }
