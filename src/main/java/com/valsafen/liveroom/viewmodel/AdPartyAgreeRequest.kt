/*
 * Sends an adPartyAgree request for a room and returns its ResponseResult<PartyAdAgree>. execute()
 * is the only entry point. A retCode of 4020 also posts a LoginOutEvent, and a thrown error is
 * turned into a response instead of being propagated.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.PartyAdAgree
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

/**
 * adPartyAgree API 请求类
 */
class AdPartyAgreeRequest(
    private val viewModel: PartyLiveViewModel,
    private val roomId: Int,
    private val id: Int,
    private val type: Int,
    private val streamId: String
) {
    suspend fun execute(): ResponseResult<PartyAdAgree> {
        return try {
            val repository = PartyLiveViewModel.repositoryOf(viewModel)
            val r = liveRoomRepository.adPartyAgree(roomId, id, type, streamId)
            // The event is posted before returning, and the response itself is returned unchanged
            // in both cases.
            if (r.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(2, r.msg, 1))
            }
            r
        } catch (e: Throwable) {
            ApiException.build(e).toResponse()
        }
    }
}
