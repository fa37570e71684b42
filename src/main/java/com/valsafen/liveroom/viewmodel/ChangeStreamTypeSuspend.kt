/*
 * Asks the repository to change the stream type for one id in a room and hands back its response.
 * Request exceptions become error responses, and a 4020 code also posts a logout event through the
 * default EventBus.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

class ChangeStreamTypeSuspend(
  private val viewModel: LiveRoomViewModel,
  private val roomId: Int,
  private val id: Int,
  private val type: Int
) {
  /**
   * The constructor fixes roomId, id and type, so calling the same instance again repeats the
   * identical request.
   */
  suspend operator fun invoke(): ResponseResult<Any> {
    val result = try {
viewModel.liveRoomRepository.changeStreamType(roomId, id, type)
} catch (e: Throwable) {
return ApiException.build(e).toResponse()
}
    return when (result) {
is ResponseResult -> try {
        // Return code 4020 posts a logout event
        if (result.retCode == 4020) {
          // For example, a reply with retCode 4020 and some msg reaches subscribers as
          // LoginOutEvent(LOGOUT_TYPE_INVALID, that msg, LOGOUT_TYPE_REQUEST), and the same reply
          // is still returned.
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
