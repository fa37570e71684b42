/*
 * Sets the lock status of one seat in a room through the view model's repository, returning the
 * response or an ApiException-built response on failure.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus

internal suspend fun partySeatLockCoroutine(
    viewModel: PartyLiveViewModel,
    roomId: Int,
    seatNum: Int,
    status: Int
) = try {
    val result =
        (PartyLiveViewModel.repositoryOf(viewModel)).partySeatLock(roomId, seatNum, status)
    // A retCode of 4020 also posts a LoginOutEvent; the result goes back to the caller either way.
    if (result.retCode == 4020) {
        EventBus.getDefault().post(LoginOutEvent(2, result.msg, 1))
    }
    result
} catch (throwable: Throwable) {
    ApiException.build(throwable).toResponse<Any>()
}
