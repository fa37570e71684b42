/*
 * Fetches one page of new members for a family via model.family.getNewMemberList, returning the
 * response or, when the call throws, a ResponseResult made by ApiException.
 */
package com.valsafen.mine.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

class NewMemberListLoader(
    private val model: FamilyViewModel,
    private val familyId: Int,
    private val pageNo: Int,
) {
    suspend fun load(): ResponseResult<Any?> = runCatching {
        val result = model.family.getNewMemberList(familyId, pageNo, 15)
        // Return code 4020 posts a logout event
        if (result.retCode == 4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
        // A 4020 response still reaches the caller here; only the exception path replaces the
        // result with the ApiException response.
        result
    }.getOrElse { ApiException.build(it).toResponse() }
}
