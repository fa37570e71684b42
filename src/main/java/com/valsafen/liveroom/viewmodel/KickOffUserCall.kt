/*
 * Calls kickOffUser with the stored room id, target uid and kickTimeType and returns its
 * ResponseResult. Unlike the other call classes here, it reads the repository from
 * viewModel.liveRoomRepository rather than through repositoryOf.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal class KickOffUserCall(
    private val viewModel: LiveRoomViewModel,
    private val roomId: Int,
    private val targetUid: Int,
    private val kickTimeType: Int
) {
    suspend operator fun invoke(): ResponseResult<Any> = try {
        val repo = viewModel.liveRoomRepository
        val result = repo.kickOffUser(roomId, targetUid, kickTimeType)
        // retCode 4020 makes the app post a logout event
        if (result.retCode == 4020) EventBus.getDefault()
            .post(LoginOutEvent(2, result.msg, 1))
        result
    } catch (e: Throwable) {
        // A failure while reading the repository, making the request or posting the event ends
        // here as an error result.
        ApiException.build(e).toResponse()
    }
}
