/*
 * Sends an apply request for a party room and stream through the view model's live-room repository
 * and returns the response unchanged. When retCode is 4020, a logout event is posted on the
 * default EventBus before returning. Any Throwable is caught and converted into an error response
 * of the same type.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class PartyAdApply constructor(
    private val viewModel: PartyLiveViewModel,
    private val roomId: Int,
    private val streamId: String,
    private val type: Int,
    private val seatNum: Int?
) {
    suspend operator fun invoke(): ResponseResult<Any> {
        return try {
            // A null seatNum is forwarded to the repository as is.
            viewModel.liveRoomRepository.adPartyApply(roomId, streamId, type, seatNum).also {
                // 4020: the session is no longer valid, broadcast a logout
                if (it.retCode == 4020) {
                    EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, it.msg, LOGOUT_TYPE_REQUEST))
                }
            }
        } catch (e: Throwable) {
            ApiException.build(e).toResponse<Any>()
        }
    }
}
