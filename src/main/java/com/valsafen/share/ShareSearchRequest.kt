/*
 * Runs a share search by type and keyword and returns the repository response. If anything in the
 * try throws, it returns an ApiException-built response; a retCode of 4020 posts a logout event
 * first.
 */
package com.valsafen.share

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.repository.ShareRepository
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
internal suspend fun shareSearchRequest(shareRepository: ShareRepository, type: Int, keyWord: String) =
    try {
        // type and keyWord pass through untouched, and ShareViewModel pairs the same type with the
        // result data.
        val responseResult = shareRepository.shareSearch(type, keyWord)
        // retCode 4020 时发送退出登录事件
        if (responseResult.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, responseResult.msg, LOGOUT_TYPE_REQUEST))
        }
        responseResult
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
