/*
 * Fetches one page of all members of a family via model.family, passing pageNo and a fixed 15.
 * Exceptions become a ResponseResult through ApiException rather than propagating.
 */
package com.valsafen.mine.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

/**
 * Each instance is bound to one familyId and pageNo, so moving to another page takes a new loader.
 */
class FamilyMemberAllLoader(
    private val model: FamilyViewModel,
    private val familyId: Int,
    private val pageNo: Int,
) {
    suspend fun load(): ResponseResult<Any?> = runCatching {
        val result = model.family.getFamilyMemberAll(familyId, pageNo, 15)
        // Return code 4020 posts a logout event
        if (result.retCode == 4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
        result
    }.getOrElse { ApiException.build(it).toResponse() }
}
