/*
 * Sends the app instance id through the view model's repository and returns its response, with the
 * same 4020 logout handling and error wrapping as the hot room loader.
 */
package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus

suspend fun updateAppInstanceIdCoroutine(viewModel: MainViewModel, appInstanceId: String) = runCatching {
    val responseResult = viewModel.mainRepository.updateAppInstanceId(appInstanceId)
    // Return code 4020 posts a logout event
    if (responseResult.retCode == 4020) {
        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, responseResult.msg, LOGOUT_TYPE_REQUEST))
    }
    return@runCatching responseResult
}.getOrElse {
    // Failures, including one thrown while posting the event, come back as a response rather than
    // a thrown exception.
    ApiException.build(it).toResponse()
}
