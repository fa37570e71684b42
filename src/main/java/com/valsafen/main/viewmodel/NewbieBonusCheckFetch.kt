/*
 * Runs the newbie bonus check through mainRepository and returns its response as is, posting a
 * LoginOutEvent when retCode is 4020.
 */
package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
suspend fun MainViewModel.NewbieBonusCheckFetch() = try {
    val data = mainRepository.newbieBonusCheck()
    if (data.retCode==4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, data.msg, LOGOUT_TYPE_REQUEST))
    data
} catch (e: Throwable) {
    // Any Throwable, not only network errors, is converted by ApiException.build into a response
    // that is returned in place of the data.
    ApiException.build(e).toResponse()
}
