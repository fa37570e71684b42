/*
 * Sends a follow request for uid in roomId with the given status and returns the untyped
 * repository result. It also broadcasts a LoginOutEvent when the code is 4020.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
/** 关注用户 */
class FollowUserRequest(
    private val viewModel: LiveRoomViewModel,
    private val roomId: Int,
    private val uid: Int,
    private val status: Int,
) {
    suspend fun invoke(): ResponseResult<Any> {
        return try {
            val result = viewModel.liveRoomRepository.followUser(roomId, uid, status)
            // 返回码 4020 时发送登出事件
            if (result.retCode == 4020) {
                // The event carries the server's msg, and result is returned afterwards either
                // way.
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
            }
            result
        } catch (e: Throwable) {
            // Any throwable is turned into a ResponseResult through ApiException.
            ApiException.build(e).toResponse()
        }
    }
}
