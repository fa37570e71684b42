package com.valsafen.mine.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

/**
 * Loads detail for familyId. Exceptions from the request become a ResponseResult rather than being
 * thrown.
 */
class FamilyDetailLoader(
    private val model: FamilyViewModel,
    private val familyId: Int,
) {
    suspend fun load(): ResponseResult<Any?> = runCatching {
        val result = model.family.getFamilyDetail(familyId)
        // Return code 4020 posts a logout event
        if (result.retCode == 4020) EventBus.getDefault().post(LoginOutEvent(2, result.msg, 1))
        result
    }.getOrElse { ApiException.build(it).toResponse() }
}
