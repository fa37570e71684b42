/*
 * Fetches user info through mainRepository, taking no parameters.
 */
package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
suspend fun MainViewModel.UserInfoFetch() = try {
    val data = mainRepository.getUserInfo()
    // LOGOUT_TYPE_INVALID and LOGOUT_TYPE_REQUEST go into the event together with the response's
    // msg, and the data is returned either way.
    if (data.retCode==4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, data.msg, LOGOUT_TYPE_REQUEST))
    data
} catch (e: Throwable) {
    ApiException.build(e).toResponse()
}
