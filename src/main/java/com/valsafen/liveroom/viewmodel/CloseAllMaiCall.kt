/*
 * Sends the repository's closeAllMai request for one room and returns a ResponseResult even when
 * the request throws, converting the error through ApiException.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal class CloseAllMaiCall(
    private val viewModel: LiveRoomViewModel,
    private val roomId: Int
) { suspend operator fun invoke(): ResponseResult<Any> = try {
    val r = viewModel.liveRoomRepository.closeAllMai(roomId)
    // On retCode 4020 a LoginOutEvent is posted on the default EventBus, but the same response is
    // still returned; if posting throws, an error result replaces it.
    try { if (r.retCode == 4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, r.msg, LOGOUT_TYPE_REQUEST)); r } catch (t: Throwable) { ApiException.build(t).toResponse() }
} catch (t: Throwable) { ApiException.build(t).toResponse() } }
