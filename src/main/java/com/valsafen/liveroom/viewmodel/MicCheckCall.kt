/*
 * Runs micCheck on the repository with the stored image URL, room id and uid, in the order the
 * repository method takes them, and returns its ResponseResult.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal class MicCheckCall(
    private val viewModel: LiveRoomViewModel,
    private val imageUrl: String,
    private val roomId: Int,
    private val uid: Int
) {
    suspend operator fun invoke(): ResponseResult<Any> = try {
        val repo = LiveRoomViewModel.repositoryOf(viewModel)
        val result = repo.micCheck(imageUrl, roomId, uid)
        // retCode 4020 makes the app post a logout event
        if (result.retCode == 4020) EventBus.getDefault()
            .post(LoginOutEvent(2, result.msg, 1))
        result
    } catch (e: Throwable) {
        // Any Throwable from the request or the event post becomes an error result, so invoke
        // never throws.
        ApiException.build(e).toResponse()
    }
}
