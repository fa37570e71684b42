/*
 * Sends an adPartyRefuse request for a room and entry id, and returns a ResponseResult<String>. It
 * follows the same flow as the other request classes here: make the call, post LoginOutEvent(2,
 * r.msg, 1) when retCode is 4020, then return the response.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

/**
 * adPartyRefuse API 请求类
 */
class AdPartyRefuseRequest(
    private val viewModel: PartyLiveViewModel,
    private val roomId: Int,
    private val id: Int
) {
    suspend fun execute(): ResponseResult<String> {
        return try {
            val repository = PartyLiveViewModel.repositoryOf(viewModel)
            val r = liveRoomRepository.adPartyRefuse(roomId, id)
            if (r.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(2, r.msg, 1))
            }
            r
        } catch (e: Throwable) {
            // Any error thrown by the call is wrapped into a response.
            ApiException.build(e).toResponse()
        }
    }
}
