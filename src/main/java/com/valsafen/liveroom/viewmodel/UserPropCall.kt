package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.UserPropInfo
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal class UserPropCall(
    private val viewModel: LiveRoomViewModel,
    private val roomId: Int
) {
    /**
     * Never throws for roomId; a thrown failure from the prop request becomes a ResponseResult
     * through ApiException.
     */
    suspend fun call(): ResponseResult<UserPropInfo> {
        return try {
            val response = viewModel.liveRoomRepository.getUserProp(roomId)
            // Ret code 4020 triggers a logout event
            if (response.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(2, response.msg, 1))
            }
            // Still returned after the 4020 logout post, so callers see that code too.
            response
        } catch (throwable: Throwable) {
            ApiException.build(throwable).toResponse()
        }
    }
}
