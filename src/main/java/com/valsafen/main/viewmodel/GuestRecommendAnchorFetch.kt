package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
suspend fun MainViewModel.GuestRecommendAnchorFetch() = try {
    val data = mainRepository.indexGuestRecommendAnchor()
    if (data.retCode==4020) EventBus.getDefault().post(LoginOutEvent(2, data.msg, 1))
    data
} catch (e: Throwable) {
    // Failures are returned as a response rather than thrown to the caller.
    ApiException.build(e).toResponse()
}
