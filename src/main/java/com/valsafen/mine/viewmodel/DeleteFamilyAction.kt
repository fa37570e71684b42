/*
 * Dissolves a family by its id and returns the delFamily response. When retCode is 4020, a
 * LoginOutEvent is also broadcast, and exceptions are turned into a ResponseResult rather than
 * thrown to the caller.
 */
package com.valsafen.mine.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
/**
 * 解散家族 Action
 */
internal class DeleteFamilyAction(
    private val viewModel: FamilyViewModel,
    private val familyId: Int
) {
    suspend operator fun invoke(): ResponseResult<Any?> = try {
        viewModel.family.delFamily(familyId).apply {
            // Only the exact code 4020 triggers the broadcast; other error codes are returned to
            // the caller untouched.
            if (retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, msg, LOGOUT_TYPE_REQUEST))
            }
        }
    } catch (e: Throwable) {
        // Thrown errors become a ResponseResult through ApiException.build(e).toResponse().
        ApiException.build(e).toResponse()
    }
}
