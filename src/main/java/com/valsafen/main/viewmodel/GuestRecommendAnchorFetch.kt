package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import zi.c_2

suspend fun MainViewModel.GuestRecommendAnchorFetch() = try {
    val data = mainRepository.indexGuestRecommendAnchor()
    if (data.retCode==4020) c_2.d().m(LoginOutEvent(2, data.msg, 1))
    data
} catch (e: Throwable) {
    // Failures are returned as a response rather than thrown to the caller.
    ApiException.build(e).toResponse()
}
