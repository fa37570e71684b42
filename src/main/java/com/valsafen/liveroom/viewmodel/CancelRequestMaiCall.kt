/*
 * Sends a cancelRequestMai request for the stored room id and id through the view model's
 * repository and returns its ResponseResult. invoke keeps no state, so each call sends a fresh
 * request.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal class CancelRequestMaiCall(
    private val viewModel: LiveRoomViewModel,
    private val roomId: Int,
    private val id: Int
) {
    suspend operator fun invoke(): ResponseResult<Any> = try {
        val repo = LiveRoomViewModel.repositoryOf(viewModel)
        val result = repo.cancelRequestMai(roomId, id)
        // retCode 4020 makes the app post a logout event
        if (result.retCode == 4020) EventBus.getDefault()
            .post(LoginOutEvent(2, result.msg, 1))
        // The result is returned unchanged whether or not the logout event was posted.
        result
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
