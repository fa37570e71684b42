/*
 * Sends a like count for a room through the repository's roomLikeClick and returns the response.
 * Thrown exceptions are mapped to error responses, and code 4020 also posts a logout event.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

class RoomLikeClickSuspend(
  private val viewModel: LiveRoomViewModel,
  private val roomId: Int,
  private val likeNum: Int
) {
  /**
   * likeNum is sent as given; no range check happens here, so a zero or negative value reaches the
   * repository unchanged.
   */
  suspend operator fun invoke(): ResponseResult<Any> {
    val result = try {
viewModel.liveRoomRepository.roomLikeClick(roomId, likeNum)
} catch (e: Throwable) {
return ApiException.build(e).toResponse()
}
    return when (result) {
is ResponseResult -> try {
        // Return code 4020 posts a logout event
        if (result.retCode == 4020) {
          // After this post the 4020 response is still returned, so both the event subscribers and
          // the caller see the same failure.
          EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
        }
        result
      } catch (e: Throwable) {
        ApiException.build(e).toResponse()
      }

else -> result
}
  }
}
