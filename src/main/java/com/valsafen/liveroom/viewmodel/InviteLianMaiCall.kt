/*
 * Calls the repository's inviteLianMai with the stored room id and uid and returns its
 * ResponseResult. The call never throws to its caller, because every Throwable is folded into a
 * result.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal class InviteLianMaiCall(
    private val viewModel: LiveRoomViewModel,
    private val roomId: Int,
    private val uid: Int
) {
    suspend operator fun invoke(): ResponseResult<Any> = try {
        val repo = LiveRoomViewModel.repositoryOf(viewModel)
        val result = repo.inviteLianMai(roomId, uid)
        // retCode 4020 makes the app post a logout event
        if (result.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(2, result.msg, 1))
        }
        // For example, retCode 4020 posts the event and still returns this same result, while any
        // other retCode returns it with no side effect.
        result
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
