/*
 * Runs the repository's hostPartyAgree call for the view model and returns its response, or a
 * response built from any thrown error.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus

internal suspend fun hostPartyAgreeCoroutine(
    viewModel: PartyLiveViewModel,
    roomId: Int,
    id: Int
) = try {
    val result = (PartyLiveViewModel.repositoryOf(viewModel)).hostPartyAgree(roomId, id)
    // A retCode of 4020 also posts a LoginOutEvent, but the result is still returned.
    if (result.retCode == 4020) {
        EventBus.getDefault().post(LoginOutEvent(2, result.msg, 1))
    }
    result
} catch (throwable: Throwable) {
    ApiException.build(throwable).toResponse<Any>()
}
