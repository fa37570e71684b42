/*
 * Starts a share of operateId to the users in uidList and returns the repository response. On any
 * thrown error it returns a response built by ApiException instead, and a retCode of 4020 also
 * posts a logout event.
 */
package com.valsafen.share

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.repository.ShareRepository
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
internal suspend fun startShareRequest(shareRepository: ShareRepository,operateId: Int, type: Int, uidList: List<Int>) =
    try {
        // uidList is forwarded as given, and an empty list is not checked here.
        val responseResult = shareRepository.startShare(operateId,type, uidList)
        // retCode 4020 时发送退出登录事件
        if (responseResult.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, responseResult.msg, LOGOUT_TYPE_REQUEST))
        }
        responseResult
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
