package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
suspend fun MainViewModel.RecommendAnchorFetch() = try {
    val data = mainRepository.indexRecommendAnchor()
    // A 4020 result passes on a LoginOutEvent, yet the caller still receives it.
    if (data.retCode==4020) EventBus.getDefault().post(LoginOutEvent(2, data.msg, 1))
    data
} catch (e: Throwable) {
    ApiException.build(e).toResponse()
}
