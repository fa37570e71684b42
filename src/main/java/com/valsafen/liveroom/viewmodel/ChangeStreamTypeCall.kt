/*
 * Issues changeStreamType with the stored room id, id and type via LiveRoomViewModel.repositoryOf
 * and returns the repository's ResponseResult. A logout event is posted first when the reply
 * carries the retCode checked below.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal class ChangeStreamTypeCall(
    private val viewModel: LiveRoomViewModel,
    private val roomId: Int,
    private val id: Int,
    private val type: Int
) {
    suspend operator fun invoke(): ResponseResult<Any> = try {
        val repo = LiveRoomViewModel.repositoryOf(viewModel)
        val result = repo.changeStreamType(roomId, id, type)
        // retCode 4020 makes the app post a logout event
        if (result.retCode == 4020) EventBus.getDefault()
            .post(LoginOutEvent(2, result.msg, 1))
        result
    } catch (e: Throwable) {
        // Failures become a ResponseResult built by ApiException, so callers read errors from the
        // result rather than catching them.
        ApiException.build(e).toResponse()
    }
}
