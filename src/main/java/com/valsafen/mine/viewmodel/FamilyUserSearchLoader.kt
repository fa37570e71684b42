/*
 * Searches family users by keyword within one family, passing pageNo, a fixed 15 and familyRole to
 * model.family.getFamilyUser. It returns that response, or an ApiException-built ResponseResult if
 * the call throws.
 */
package com.valsafen.mine.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

class FamilyUserSearchLoader(
    private val model: FamilyViewModel,
    private val keyword: String,
    private val familyId: Int,
    private val pageNo: Int,
    private val familyRole: Int,
) {
    suspend fun load(): ResponseResult<Any?> = runCatching {
        // familyRole goes last, after the fixed 15, so its position must be kept if this call's
        // arguments change.
        val result = model.family.getFamilyUser(keyword, familyId, pageNo, 15, familyRole)
        // Return code 4020 posts a logout event
        if (result.retCode == 4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
        result
    }.getOrElse { ApiException.build(it).toResponse() }
}
