/*
 * Fetches the family ranking list for a ranking type and date type through the repository,
 * returning the server reply unchanged after checking it for the logout code.
 */
package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun MainViewModel.familyRankingFetch(rankingType: Int, dateType: Int): ResponseResult<com.valsafen.network.business.entity.main.RankingListResponse> {
    return try {
        mainRepository.getFamilyRankingListData(rankingType, dateType).also { response ->
            // retCode 4020 posts a logout event
            if (response.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
            }
        }
    } catch (e: Throwable) {
        // Anything thrown by the request or the event post becomes an error result, so callers get
        // a ResponseResult instead of an exception.
        ApiException.build(e).toResponse()
    }
}
