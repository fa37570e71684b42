/*
 * Loads game details for a game identifier, game id and optional room id, returning the repository
 * reply as is and raising a logout event when its code marks the session invalid.
 */
package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun MainViewModel.gameInfoFetch(gameIdentifier: String, gameId: String, roomId: Int?): ResponseResult<com.valsafen.network.business.entity.game.GameInfo> {
    return try {
        // A null roomId is handed to the repository unchanged, with no default put in its place.
        mainRepository.getGameInfo(gameIdentifier, gameId, roomId).also { response ->
            // retCode 4020 posts a logout event
            if (response.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
            }
        }
    } catch (e: Throwable) {
        // Request or event-post failures are wrapped as an error result and are not rethrown.
        ApiException.build(e).toResponse()
    }
}
