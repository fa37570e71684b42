/*
 * Calls the repository's setLiveManager for one user in one room and returns its ResponseResult,
 * or an ApiException-built result if the request throws.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal class SetLiveManagerCall(
    private val viewModel: LiveRoomViewModel,
    private val roomId: Int,
    private val uid: Int
) { suspend operator fun invoke(): ResponseResult<Any> = try {
    val r = viewModel.liveRoomRepository.setLiveManager(roomId, uid)
    // With retCode 4020 a LoginOutEvent is posted and r is still returned; any error while posting
    // is caught here and converted instead.
    try { if (r.retCode == 4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, r.msg, LOGOUT_TYPE_REQUEST)); r } catch (t: Throwable) { ApiException.build(t).toResponse() }
} catch (t: Throwable) { ApiException.build(t).toResponse() } }
