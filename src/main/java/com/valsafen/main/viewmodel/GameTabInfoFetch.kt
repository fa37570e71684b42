/*
 * Requests the game tab data for a given source and returns the repository reply unchanged,
 * posting a logout event first when the reply carries the invalid-session code.
 */
package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun MainViewModel.gameTabInfoFetch(source: Int): ResponseResult<com.valsafen.network.business.entity.game.GameTabResponse> {
    return try {
        mainRepository.getGameTabInfo(source).also { response ->
            // retCode 4020 posts a logout event
            if (response.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
            }
        }
    } catch (e: Throwable) {
        // A thrown error is converted to an error result, so the caller receives a ResponseResult
        // either way.
        ApiException.build(e).toResponse()
    }
}
