package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
suspend fun MainViewModel.UserInfoFetch() = try {
    val data = mainRepository.getUserInfo()
    // The 4020 response is still returned after the LoginOutEvent is handed off.
    if (data.retCode==4020) EventBus.getDefault().post(LoginOutEvent(2, data.msg, 1))
    data
} catch (e: Throwable) {
    ApiException.build(e).toResponse()
}
