/*
 * Sends a host party invite for a user through the view model's repository, with seatNum passed on
 * as given even when null, and returns the response.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus

internal suspend fun hostPartyInviteCoroutine(
    viewModel: PartyLiveViewModel,
    roomId: Int,
    uid: Int,
    seatNum: Int?
) = try {
    val result = (PartyLiveViewModel.repositoryOf(viewModel)).hostPartyInvite(roomId, uid, seatNum)
    if (result.retCode == 4020) {
        EventBus.getDefault().post(LoginOutEvent(2, result.msg, 1))
    }
    result
} catch (throwable: Throwable) {
    // Any Throwable is turned into a response by ApiException.build rather than propagating to the
    // caller.
    ApiException.build(throwable).toResponse<Any>()
}
