/*
 * Sends a partyChangeStreamType request, passing roomId, id and type to the repository that
 * PartyLiveViewModel.repositoryOf resolves for the given view model. The response is returned as
 * it is, and a LoginOutEvent is posted first when retCode is 4020.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

/**
 * partyChangeStreamType API 请求类
 */
class PartyChangeStreamTypeRequest(
    private val viewModel: PartyLiveViewModel,
    private val roomId: Int,
    private val id: Int,
    private val type: Int
) {
    suspend fun execute(): ResponseResult<Any> {
        return try {
            val repository = PartyLiveViewModel.repositoryOf(viewModel)
            val r = repository.partyChangeStreamType(roomId, id, type)
            if (r.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(2, r.msg, 1))
            }
            r
        } catch (e: Throwable) {
            // Thrown errors become a response instead of escaping execute().
            ApiException.build(e).toResponse()
        }
    }
}
