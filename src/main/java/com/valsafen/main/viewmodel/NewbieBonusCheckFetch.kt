package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
suspend fun MainViewModel.NewbieBonusCheckFetch() = try {
    val data = mainRepository.newbieBonusCheck()
    if (data.retCode==4020) EventBus.getDefault().post(LoginOutEvent(2, data.msg, 1))
    data
} catch (e: Throwable) {
    // Catching Throwable covers CancellationException too; it also becomes a response.
    ApiException.build(e).toResponse()
}
