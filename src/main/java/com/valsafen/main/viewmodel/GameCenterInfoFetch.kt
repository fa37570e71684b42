/*
 * Fetches game-center info for the given source from mainRepository. When retCode is 4020 it also
 * posts a LoginOutEvent, and any Throwable becomes an ApiException-built response instead of
 * propagating.
 */
package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
suspend fun MainViewModel.GameCenterInfoFetch(source:Int) = try {
    val data = mainRepository.getGameCenterInfo(source)
    if (data.retCode==4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, data.msg, LOGOUT_TYPE_REQUEST))
    data
} catch (e: Throwable) {
    ApiException.build(e).toResponse()
}
