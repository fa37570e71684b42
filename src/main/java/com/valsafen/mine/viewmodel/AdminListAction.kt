/*
 * Fetches one page of a family's admins through the view model's family object and returns the raw
 * ResponseResult. A retCode of 4020 additionally broadcasts a LoginOutEvent, and exceptions are
 * folded into a result.
 */
package com.valsafen.mine.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
/**
 * 根据家族Id分页查询管理员 Action
 */
internal class AdminListAction(
    private val viewModel: FamilyViewModel,
    private val familyId: Int,
    private val pageNo: Int
) {
    suspend operator fun invoke(): ResponseResult<Any?> = try {
        // The page size is fixed at 15 here, and callers choose only pageNo.
        viewModel.family.getAdminsList(familyId, pageNo, 15).apply {
            // The event carries the server's msg, so the logout handler can show it; the response
            // is still returned to the caller.
            if (retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, msg, LOGOUT_TYPE_REQUEST))
            }
        }
    } catch (e: Throwable) {
        // Exceptions do not propagate; the caller receives the converted ResponseResult.
        ApiException.build(e).toResponse()
    }
}
