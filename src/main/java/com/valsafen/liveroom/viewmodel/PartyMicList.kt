package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.liveroom.MicUser
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class PartyMicList constructor(
    private val viewModel: PartyLiveViewModel,
    private val roomId: Int,
) {
    /**
     * The repository's typed result and the converted fallback
     * share one return type.
     */
    suspend operator fun invoke(): ResponseResult<List<MicUser>> {
        return try {
            viewModel.liveRoomRepository.partyMicList(roomId).also {
                // 4020: the session is no longer valid, broadcast a logout
                if (it.retCode == 4020) {
                    EventBus.getDefault().post(LoginOutEvent(2, it.msg, 1))
                }
            }
        } catch (e: Throwable) {
            // A thrown failure skips the 4020 check and is returned as a converted ResponseResult.
            ApiException.build(e).toResponse<List<MicUser>>()
        }
    }
}
