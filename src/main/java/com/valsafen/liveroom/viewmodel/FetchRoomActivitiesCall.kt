/*
 * Loads a list of LiveActivity entries through the repository and passes the response back as is,
 * or an ApiException-built result when loading throws.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.liveroom.LiveActivity
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal class FetchRoomActivitiesCall(
    private val viewModel: LiveRoomViewModel
) { suspend operator fun invoke(): ResponseResult<List<LiveActivity>> = try {
    val r = viewModel.liveRoomRepository.getRoomActivities()
    // Besides returning r, a retCode of 4020 posts a LoginOutEvent carrying r.msg, so subscribers
    // to that event are told alongside the normal result.
    try { if (r.retCode == 4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, r.msg, LOGOUT_TYPE_REQUEST)); r } catch (t: Throwable) { ApiException.build(t).toResponse() }
} catch (t: Throwable) { ApiException.build(t).toResponse() } }
