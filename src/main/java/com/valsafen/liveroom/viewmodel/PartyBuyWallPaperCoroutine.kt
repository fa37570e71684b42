/*
 * Buys the wallpaper given by imageId for a room through the view model's repository, and returns
 * the server response or a response built from the error.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus

internal suspend fun partyBuyWallPaperCoroutine(
    viewModel: PartyLiveViewModel,
    roomId: Int,
    imageId: Int
) = try {
    val result = (PartyLiveViewModel.repositoryOf(viewModel)).partyBuyWallPaper(roomId, imageId)
    // On retCode 4020 a LoginOutEvent goes out on the default EventBus, and the result is still
    // returned.
    if (result.retCode == 4020) {
        EventBus.getDefault().post(LoginOutEvent(2, result.msg, 1))
    }
    result
} catch (throwable: Throwable) {
    ApiException.build(throwable).toResponse<Any>()
}
