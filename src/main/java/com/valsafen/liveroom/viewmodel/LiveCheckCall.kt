/*
 * Sends a liveCheck request with the stored room id and image URL through the view model's
 * repository and returns the ResponseResult, turning any thrown error into a result via
 * ApiException.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal class LiveCheckCall(
    private val viewModel: LiveRoomViewModel,
    private val roomId: Int,
    private val imageUrl: String
) {
    suspend operator fun invoke(): ResponseResult<Any> = try {
        val repo = LiveRoomViewModel.repositoryOf(viewModel)
        val result = repo.liveCheck(roomId, imageUrl)
        // retCode 4020 makes the app post a logout event
        if (result.retCode == 4020) EventBus.getDefault()
            .post(LoginOutEvent(2, result.msg, 1))
        // Returned as is; a 4020 reply is still handed back after the logout event is posted.
        result
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
