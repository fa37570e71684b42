/*
 * Requests the rocket info list for a room and returns the server response. Here the room id is a
 * String, unlike the Int room ids of the other calls in this package. Exceptions become error
 * responses, and retCode 4020 also broadcasts a LoginOutEvent.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.chatroom.RoomRocketInfo
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

class RocketInfoSuspend(
  private val viewModel: LiveRoomViewModel,
  private val roomId: String
) {
  suspend operator fun invoke(): ResponseResult<List<RoomRocketInfo>> {
    val result = try {
// roomId is forwarded unchanged; no check is made here for an empty id.
viewModel.liveRoomRepository.getRocketInfo(roomId)
} catch (e: Throwable) {
return ApiException.build(e).toResponse()
}
    return when (result) {
is ResponseResult -> try {
        // Return code 4020 posts a logout event
        if (result.retCode == 4020) {
          EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
        }
        // Responses with codes other than 4020, including other error codes, pass through
        // untouched for the caller to inspect.
        result
      } catch (e: Throwable) {
        ApiException.build(e).toResponse()
      }

else -> result
}
  }
}
