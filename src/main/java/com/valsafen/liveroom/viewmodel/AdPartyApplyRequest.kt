/*
 * Sends an adPartyApply request with a room, stream, type and optional seat number, and returns a
 * ResponseResult<Int>. A retCode of 4020 also posts a LoginOutEvent on the default EventBus.
 * Errors become a response instead of an exception.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

/**
 * adPartyApply API 请求类
 */
class AdPartyApplyRequest(
    private val viewModel: PartyLiveViewModel,
    private val roomId: Int,
    private val streamId: String,
    private val type: Int,
    private val seatNum: Int?
) {
    suspend fun execute(): ResponseResult<Int> {
        return try {
            val repository = PartyLiveViewModel.repositoryOf(viewModel)
            // seatNum may be null and is passed through as it is.
            val r = liveRoomRepository.adPartyApply(roomId, streamId, type, seatNum)
            if (r.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(2, r.msg, 1))
            }
            r
        } catch (e: Throwable) {
            ApiException.build(e).toResponse()
        }
    }
}
