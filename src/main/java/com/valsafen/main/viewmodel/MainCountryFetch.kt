/*
 * Fetches top-country data for a room type and returns the repository reply as is, raising a
 * logout event when the reply code signals an invalid session.
 */
package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun MainViewModel.mainCountryFetch(roomType: String): ResponseResult<com.valsafen.network.business.entity.main.TopCountryDataInfo> {
    return try {
        mainRepository.getMainCountry(roomType).also {
            if (it.retCode == 4020) {
                // retCode 4020 posts a logout event
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, it.msg, LOGOUT_TYPE_REQUEST))
            }
        }
    } catch (t: Throwable) {
        // Errors thrown here become an error result rather than escaping to the caller.
        ApiException.build(t).toResponse()
    }
}
