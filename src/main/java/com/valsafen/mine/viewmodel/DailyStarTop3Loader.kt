/*
 * Fetches the daily star top three for one family through model.family. Any exception inside
 * runCatching becomes a ResponseResult through ApiException instead of escaping load.
 */
package com.valsafen.mine.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

class DailyStarTop3Loader(
    private val model: FamilyViewModel,
    private val familyId: Int,
) {
    suspend fun load(): ResponseResult<Any?> = runCatching {
        val result = model.family.getDailyStarTop3(familyId)
        // Return code 4020 posts a logout event
        if (result.retCode == 4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
        result
    }.getOrElse { ApiException.build(it).toResponse() }
}
