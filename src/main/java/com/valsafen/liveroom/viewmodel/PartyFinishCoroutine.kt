/*
 * Calls partyFinish for a room and id through the view model's repository and returns its
 * response, turning any thrown error into a response.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus

internal suspend fun partyFinishCoroutine(
    viewModel: PartyLiveViewModel,
    roomId: Int,
    id: Int
) = try {
    val result = (PartyLiveViewModel.repositoryOf(viewModel)).partyFinish(roomId, id)
    // A retCode of 4020 posts a LoginOutEvent first, then the same result is returned.
    if (result.retCode == 4020) {
        EventBus.getDefault().post(LoginOutEvent(2, result.msg, 1))
    }
    result
} catch (throwable: Throwable) {
    ApiException.build(throwable).toResponse<Any>()
}
