/*
 * Searches families by the given text and returns familySearch's ResponseResult. A retCode of 4020
 * additionally posts a LoginOutEvent, and any exception is converted into a result, so the caller
 * always receives a value.
 */
package com.valsafen.mine.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
/**
 * 搜索家族 Action
 */
internal class FamilySearchAction(
    private val viewModel: FamilyViewModel,
    private val content: String
) {
    suspend operator fun invoke(): ResponseResult<Any?> = try {
        // content is forwarded unchanged, so blank or empty search text reaches familySearch as it
        // is.
        viewModel.family.familySearch(content).apply {
            if (retCode == 4020) {
                // The server msg rides along in the event, and the search response is still
                // returned.
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, msg, LOGOUT_TYPE_REQUEST))
            }
        }
    } catch (e: Throwable) {
        // Exceptions are mapped through ApiException rather than propagated.
        ApiException.build(e).toResponse()
    }
}
