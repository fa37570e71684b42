/*
 * Runs partyCloseAllMai for the given room through the view model's repository; failures come back
 * as a response built by ApiException instead of an exception.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus

internal suspend fun partyCloseAllMaiCoroutine(
    viewModel: PartyLiveViewModel,
    roomId: Int
) = try {
    val result = (PartyLiveViewModel.repositoryOf(viewModel)).partyCloseAllMai(roomId)
    // Only retCode 4020 posts a LoginOutEvent; every other code returns without side effects.
    if (result.retCode == 4020) {
        EventBus.getDefault().post(LoginOutEvent(2, result.msg, 1))
    }
    result
} catch (throwable: Throwable) {
    ApiException.build(throwable).toResponse<Any>()
}
