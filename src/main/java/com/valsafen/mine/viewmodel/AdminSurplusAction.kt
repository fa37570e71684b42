/*
 * Queries how many more admins a family may add and returns the API's ResponseResult unchanged. If
 * retCode is 4020, a LoginOutEvent is posted on the default EventBus, and exceptions are converted
 * into a result.
 */
package com.valsafen.mine.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
/**
 * 查询可添加管理员数量 Action
 */
internal class AdminSurplusAction(
    private val viewModel: FamilyViewModel,
    private val familyId: Int
) {
    suspend operator fun invoke(): ResponseResult<Any?> = try {
        viewModel.family.getAdminSurplus(familyId).apply {
            // This check runs only on a response that came back; thrown failures skip it and go to
            // the catch.
            if (retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, msg, LOGOUT_TYPE_REQUEST))
            }
        }
    } catch (e: Throwable) {
        // Network or parsing errors come back through ApiException as a ResponseResult.
        ApiException.build(e).toResponse()
    }
}
