/*
 * Wraps the repository's cancelRequestMai call for one room and id. invoke() returns the server's
 * ResponseResult as is, converts any exception from the request into an error response, and on
 * code 4020 also posts a LoginOutEvent.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

class CancelRequestSuspend(
  private val viewModel: LiveRoomViewModel,
  private val roomId: Int,
  private val id: Int
) {
  suspend operator fun invoke(): ResponseResult<Any> {
    // The return inside catch leaves invoke entirely, skipping the 4020 check for failed requests.
    val result = try {
viewModel.liveRoomRepository.cancelRequestMai(roomId, id)
} catch (e: Throwable) {
return ApiException.build(e).toResponse()
}
    return when (result) {
is ResponseResult -> try {
        // Return code 4020 posts a logout event
        if (result.retCode == 4020) {
          EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
        }
        result
      } catch (e: Throwable) {
        // Reached only if posting the logout event throws; the server response is then replaced by
        // this error.
        ApiException.build(e).toResponse()
      }

else -> result
}
  }
}
