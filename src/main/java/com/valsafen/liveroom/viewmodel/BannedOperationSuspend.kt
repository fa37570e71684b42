/*
 * Wraps the repository's bannedOperation call as a suspend use case. invoke() forwards the room,
 * type, uid, optional image list and message, and returns the server's ResponseResult. Any
 * exception thrown by the request is turned into an error response. When the reply carries code
 * 4020, it also posts a logout event.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

class BannedOperationSuspend(
  private val viewModel: LiveRoomViewModel,
  private val roomId: Int,
  private val type: Int,
  private val uid: Int,
  private val imageInfo: List<String>?,
  private val message: String
) {
  /**
   * Each call makes one request using the values fixed at construction.
   */
  suspend operator fun invoke(): ResponseResult<Any> {
    // A thrown exception leaves invoke at once with the converted error, so the 4020 check below
    // only sees responses that actually came back.
    val result = try {
viewModel.liveRoomRepository.bannedOperation(roomId, type, uid, imageInfo, message)
} catch (e: Throwable) {
return ApiException.build(e).toResponse()
}
    return when (result) {
is ResponseResult -> try {
        // Return code 4020 posts a logout event
        if (result.retCode == 4020) {
          // The event is posted before returning, so subscribers learn of the logout while the
          // caller still gets the 4020 response unchanged.
          EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
        }
        result
      } catch (e: Throwable) {
        // If posting throws, the caller gets this converted error instead of the server response.
        ApiException.build(e).toResponse()
      }

else -> result
}
  }
}
