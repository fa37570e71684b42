/*
 * Loads the PK mic seat data for one room through the view model's repository and returns the
 * typed response. Exceptions from the request, or from posting the logout event on code 4020, are
 * converted into error responses rather than propagated.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.liveroom.PKMicSeatData
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

class PkMicSeatDataSuspend(
  private val viewModel: LiveRoomViewModel,
  private val roomId: Int
) {
  /**
   * Every path yields a ResponseResult<PKMicSeatData>: either the server response or an
   * ApiException conversion.
   */
  suspend operator fun invoke(): ResponseResult<PKMicSeatData> {
    val result = try {
viewModel.liveRoomRepository.getPkMicSeatData(roomId)
} catch (e: Throwable) {
return ApiException.build(e).toResponse()
}
    return when (result) {
is ResponseResult -> try {
        // Return code 4020 posts a logout event
        if (result.retCode == 4020) {
          // Code 4020 is the only retCode acted on here; the event goes to the default bus before
          // the response is returned.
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
