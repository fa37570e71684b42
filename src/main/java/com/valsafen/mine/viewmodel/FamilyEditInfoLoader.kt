package com.valsafen.mine.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

class FamilyEditInfoLoader(
    private val model: FamilyViewModel,
    private val familyId: Int,
) {
    suspend fun load(): ResponseResult<Any?> = runCatching {
        val result = model.family.getFamilyEditInfo(familyId)
        // Return code 4020 posts a logout event
        if (result.retCode == 4020) EventBus.getDefault().post(LoginOutEvent(2, result.msg, 1))
        // Returned unchanged even when 4020 posted the logout event, so callers still receive the
        // failing result.
        result
    }.getOrElse { ApiException.build(it).toResponse() }
}
