/*
 * Runs the repository's hostPartyRefuse call for a room and id, and returns its response, or a
 * response built from whatever was thrown.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus

internal suspend fun hostPartyRefuseCoroutine(
    viewModel: PartyLiveViewModel,
    roomId: Int,
    id: Int
) = try {
    val result = (PartyLiveViewModel.repositoryOf(viewModel)).hostPartyRefuse(roomId, id)
    // The 4020 check posts a LoginOutEvent on the default EventBus before the result is returned.
    if (result.retCode == 4020) {
        EventBus.getDefault().post(LoginOutEvent(2, result.msg, 1))
    }
    result
} catch (throwable: Throwable) {
    ApiException.build(throwable).toResponse<Any>()
}
