/*
 * Fetches the current family's base info without arguments, returning the response or an
 * ApiException-built ResponseResult when the call throws.
 */
package com.valsafen.mine.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

/**
 * Holds only the model, so every load call makes the same request.
 */
class FamilyBaseInfoLoader(private val model: FamilyViewModel) {
    suspend fun load(): ResponseResult<Any?> = runCatching {
        val result = model.family.getFamilyBaseInfo()
        // Return code 4020 posts a logout event
        if (result.retCode == 4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
        // The caller still receives the response after a 4020 event has been posted.
        result
    }.getOrElse { ApiException.build(it).toResponse() }
}
