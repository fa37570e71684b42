/*
 * Runs the sign check through mainRepository and returns its response. When retCode is 4020 it
 * posts a LoginOutEvent carrying the server msg, and it converts any thrown error into a response.
 */
package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
suspend fun MainViewModel.SignCheckFetch() = try {
    val data = mainRepository.signCheck()
    if (data.retCode==4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, data.msg, LOGOUT_TYPE_REQUEST))
    data
} catch (e: Throwable) {
    ApiException.build(e).toResponse()
}
