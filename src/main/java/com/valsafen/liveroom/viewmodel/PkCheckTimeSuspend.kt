/*
 * Fetches the PK check time as a ResponseResult<PkInviteTIme>, needing nothing but the view model
 * whose liveRoomRepository it calls. Thrown exceptions turn into error responses, and code 4020
 * triggers a logout event.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.chatroom.PkInviteTIme
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

class PkCheckTimeSuspend(private val viewModel: LiveRoomViewModel) {
  suspend operator fun invoke(): ResponseResult<PkInviteTIme> {
    // Any Throwable from the repository call returns early through ApiException, so callers see
    // failures as responses rather than exceptions.
    val result = try {
viewModel.liveRoomRepository.getPkCheckTime()
} catch (e: Throwable) {
return ApiException.build(e).toResponse()
}
    return when (result) {
is ResponseResult -> try {
        // Return code 4020 posts a logout event
        if (result.retCode == 4020) {
          EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
        }
        // The response is returned whatever its retCode; only 4020 has a side effect.
        result
      } catch (e: Throwable) {
        ApiException.build(e).toResponse()
      }

else -> result
}
  }
}
