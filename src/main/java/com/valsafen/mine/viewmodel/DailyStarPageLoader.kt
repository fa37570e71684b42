/*
 * Fetches one page of daily star data for a family through model.family. It returns that response
 * or, if the call throws, a ResponseResult built by ApiException.
 */
package com.valsafen.mine.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

class DailyStarPageLoader(
    private val model: FamilyViewModel,
    private val familyId: Int,
    private val pageNo: Int,
) {
    suspend fun load(): ResponseResult<Any?> = runCatching {
        val result = model.family.getDailyStar(familyId, pageNo, 15)
        // Return code 4020 posts a logout event
        if (result.retCode == 4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
        // The response is returned unchanged even when it carried 4020 and the event was posted.
        result
    }.getOrElse { ApiException.build(it).toResponse() }
}
