/*
 * Loads guest anchor recommendations from mainRepository and returns the response unchanged, even
 * when it carries retCode 4020.
 */
package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
suspend fun MainViewModel.GuestRecommendAnchorFetch() = try {
    val data = mainRepository.indexGuestRecommendAnchor()
    // That code also posts a LoginOutEvent marked LOGOUT_TYPE_INVALID on the default EventBus,
    // using the response's msg.
    if (data.retCode==4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, data.msg, LOGOUT_TYPE_REQUEST))
    data
} catch (e: Throwable) {
    ApiException.build(e).toResponse()
}
