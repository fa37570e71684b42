/*
 * Fetches a page of contacts for sharing and returns the repository response. If anything throws,
 * it returns a response built by ApiException instead, so callers only check retCode; a retCode of
 * 4020 also posts a logout event.
 */
package com.valsafen.share

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.repository.ShareRepository
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
internal suspend fun contactsRequest(shareRepository: ShareRepository,type : Int, pageNo: Int, pageSize: Int) =
    try {
        // Type 0 uses the online-user call with a fixed last argument of 1; any other type goes to
        // getContacts unchanged, so type 2 calls getContacts(pageNo, pageSize, 2).
        val responseResult = if (type == 0){
            shareRepository.getOnLineUser(pageNo, pageSize,1)
        }else{
            shareRepository.getContacts(pageNo, pageSize,type)
        }
        // retCode 4020 时发送退出登录事件
        if (responseResult.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, responseResult.msg, LOGOUT_TYPE_REQUEST))
        }
        responseResult
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
