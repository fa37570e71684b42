/*
 * Fetches one page of user relation entries from messageRepository, passing urlPathString, pageNo,
 * a fixed page size of 15 and the search keyword, and returns the response unchanged. On retCode
 * 4020 a LoginOutEvent is also posted to the default EventBus. Thrown errors become an error
 * ResponseResult via ApiException.
 */
package com.lib.live.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.business.entity.dynamic.DynamicFriendSelectBean
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun OfficialAnnouncementViewModel.UserRelationInfoRequest(
    urlPathString: String,
    pageNo: Int,
    keyword: String
): ResponseResult<List<DynamicFriendSelectBean>> {
    return try {
        // keyword is forwarded as given; this function does not filter or trim it.
        val response = messageRepository.getUserRelationInfoList(urlPathString, pageNo, 15, keyword)
        if (response.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
        }
        response
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
