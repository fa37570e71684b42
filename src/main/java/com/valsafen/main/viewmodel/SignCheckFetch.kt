package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
suspend fun MainViewModel.SignCheckFetch() = try {
    val data = mainRepository.signCheck()
    // 4020 adds a LoginOutEvent hand-off; the same data object is still returned.
    if (data.retCode==4020) EventBus.getDefault().post(LoginOutEvent(2, data.msg, 1))
    data
} catch (e: Throwable) {
    ApiException.build(e).toResponse()
}
