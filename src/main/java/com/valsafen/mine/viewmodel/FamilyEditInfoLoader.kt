/*
 * Loads edit info for one family by familyId. A thrown error is caught and rebuilt as a
 * ResponseResult via ApiException, and a normal response comes back unchanged.
 */
package com.valsafen.mine.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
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
        if (result.retCode == 4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
        // The post is issued before this return, so it goes out even if the caller then ignores
        // the result.
        result
    }.getOrElse { ApiException.build(it).toResponse() }
}
