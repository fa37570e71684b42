/*
 * Loads anchor recommendations through indexRecommendAnchor, where GuestRecommendAnchorFetch calls
 * indexGuestRecommendAnchor. Its handling of retCode 4020 and of exceptions matches the other
 * fetches.
 */
package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
suspend fun MainViewModel.RecommendAnchorFetch() = try {
    val data = mainRepository.indexRecommendAnchor()
    if (data.retCode==4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, data.msg, LOGOUT_TYPE_REQUEST))
    data
} catch (e: Throwable) {
    ApiException.build(e).toResponse()
}
