package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import zi.c_2

suspend fun MainViewModel.NewbieBonusCheckFetch() = try {
    val data = mainRepository.newbieBonusCheck()
    if (data.retCode==4020) c_2.d().m(LoginOutEvent(2, data.msg, 1))
    data
} catch (e: Throwable) {
    // Catching Throwable covers CancellationException too; it also becomes a response.
    ApiException.build(e).toResponse()
}
