/*
 * Calls the repository's saveLiveRoom with a room id and isMaintain value and returns the
 * CurrentLiveData response. Exceptions from the request are converted through ApiException, and a
 * 4020 reply also posts LoginOutEvent to the default EventBus.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.liveroom.CurrentLiveData
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

class SaveLiveRoomSuspend(
  private val viewModel: LiveRoomViewModel,
  private val roomId: Int,
  private val isMaintain: Int
) {
  /**
   * Each call issues one saveLiveRoom request; nothing is cached, so repeated invocations send it
   * again.
   */
  suspend operator fun invoke(): ResponseResult<CurrentLiveData> {
    val result = try {
viewModel.liveRoomRepository.saveLiveRoom(roomId, isMaintain)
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
        // Only an exception raised during the 4020 handling lands here, replacing the returned
        // response with a converted error.
        ApiException.build(e).toResponse()
      }

else -> result
}
  }
}
