/*
 * Retrieves ranking data for the given rankingType and dateType from mainRepository, converting
 * any thrown error into a response.
 */
package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
suspend fun MainViewModel.RankingListFetch(rankingType:Int, dateType:Int) = try {
    val data = mainRepository.getRankingListData(rankingType,dateType)
    // Posting the LoginOutEvent does not stop the flow, because the 4020 response is still
    // returned to the caller after the event.
    if (data.retCode==4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, data.msg, LOGOUT_TYPE_REQUEST))
    data
} catch (e: Throwable) {
    ApiException.build(e).toResponse()
}
