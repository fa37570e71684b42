/*
 * Sends a host's chat-room invite to one target user through the view model's live-room repository
 * and returns its response unchanged, posting a logout event first when retCode is 4020. Anything
 * thrown, whether in the call or in the post, is converted into an error response instead.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class HostChatRoomInvite constructor(
    private val viewModel: PartyLiveViewModel,
    private val streamId: String,
    private val roomId: Int,
    private val targetUid: Int,
    private val seatNum: Int?
) {
    suspend operator fun invoke(): ResponseResult<Any> {
        return try {
            // A null seatNum is forwarded as is.
            viewModel.liveRoomRepository.hostChatRoomInvite(streamId, roomId, targetUid, seatNum).also {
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
