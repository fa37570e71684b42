/*
 * Wraps one repository request for a live room: invoke gets the repository through
 * LiveRoomViewModel.repositoryOf, forwards the stored room id, type, uid, image list and message,
 * and returns the repository's ResponseResult.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal class BannedOperationCall(
    private val viewModel: LiveRoomViewModel,
    private val roomId: Int,
    private val type: Int,
    private val uid: Int,
    private val imageInfo: List<String>,
    private val message: String
) {
    /**
     * Anything thrown here, including by repositoryOf or by the event post, becomes a result
     * instead of escaping to the caller.
     */
    suspend operator fun invoke(): ResponseResult<Any> = try {
        val repo = LiveRoomViewModel.repositoryOf(viewModel)
        val result = repo.bannedOperation(roomId, type, uid, imageInfo, message)
        // retCode 4020 makes the app post a logout event
        if (result.retCode == 4020) EventBus.getDefault()
            .post(LoginOutEvent(2, result.msg, 1))
        result
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
