/*
 * Fetches a page of the popular list. A retCode of 4020 triggers a LoginOutEvent, and errors are
 * converted to responses.
 */
package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
suspend fun MainViewModel.PopularListFetch(pageNo: Int) = try {
    // The page size is fixed at 15, so PopularListFetch(3) asks for page 3 with 15 entries.
    val data = mainRepository.getPopularList(pageNo,15)
    if (data.retCode==4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, data.msg, LOGOUT_TYPE_REQUEST))
    data
} catch (e: Throwable) {
    ApiException.build(e).toResponse()
}
