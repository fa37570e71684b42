/*
 * Sends a refuse request for one id in a party room through the view model's live-room repository
 * and returns its response unchanged. A retCode of 4020 first posts a logout event on the default
 * EventBus. Anything thrown, in the call or the post, is converted into an error response.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class PartyAdRefuse constructor(
    private val viewModel: PartyLiveViewModel,
    private val roomId: Int,
    private val id: Int,
) {
    suspend operator fun invoke(): ResponseResult<Any> {
        return try {
            viewModel.liveRoomRepository.adPartyRefuse(roomId, id).also {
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
