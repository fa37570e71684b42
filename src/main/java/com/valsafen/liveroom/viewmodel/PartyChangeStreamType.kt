/*
 * Asks the view model's live-room repository to change the stream type of one id in a party room
 * and returns the response unchanged. Before returning, a retCode of 4020 posts a logout event on
 * the default EventBus. Any Throwable is caught and rebuilt through ApiException into a response,
 * so failures arrive as values.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class PartyChangeStreamType constructor(
    private val viewModel: PartyLiveViewModel,
    private val roomId: Int,
    private val id: Int,
    private val type: Int
) {
    suspend operator fun invoke(): ResponseResult<Any> {
        return try {
            viewModel.liveRoomRepository.partyChangeStreamType(roomId, id, type).also {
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
