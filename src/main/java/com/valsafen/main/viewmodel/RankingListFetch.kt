package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
/**
 * Same 4020 handling as the other fetches; errors come back as responses.
 */
suspend fun MainViewModel.RankingListFetch(rankingType:Int, dateType:Int) = try {
    val data = mainRepository.getRankingListData(rankingType,dateType)
    if (data.retCode==4020) EventBus.getDefault().post(LoginOutEvent(2, data.msg, 1))
    data
} catch (e: Throwable) {
    ApiException.build(e).toResponse()
}
