/*
 * Fetches rocket rule info from the repository with no arguments; the outer try turns a failed
 * request into ApiException's response form.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal class FetchRocketRuleCall(
    private val viewModel: LiveRoomViewModel
) { suspend operator fun invoke(): ResponseResult<String> = try {
    val r = viewModel.liveRoomRepository.getRocketRuleInfo()
    // The inner try covers only the 4020 check and the event post, so a failure there yields an
    // error result instead of r.
    try { if (r.retCode == 4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, r.msg, LOGOUT_TYPE_REQUEST)); r } catch (t: Throwable) { ApiException.build(t).toResponse() }
} catch (t: Throwable) { ApiException.build(t).toResponse() } }
