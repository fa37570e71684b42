/*
 * Sends a request to join a family and returns the API response as it is. A retCode of 4020 also
 * triggers a logout broadcast, and a thrown error is mapped to a result rather than rethrown.
 */
package com.valsafen.mine.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
/**
 * 申请加入家族 Action
 */
internal class ApplyJoinFamilyAction(
    private val viewModel: FamilyViewModel,
    private val familyId: Int
) {
    suspend operator fun invoke(): ResponseResult<Any?> = try {
        viewModel.family.applyJoinFamily(familyId).apply {
            // The event uses LOGOUT_TYPE_INVALID and LOGOUT_TYPE_REQUEST and passes along the
            // response's msg.
            if (retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, msg, LOGOUT_TYPE_REQUEST))
            }
        }
    } catch (e: Throwable) {
        // Failure is returned as a value built by ApiException, so the caller checks the result
        // rather than catching.
        ApiException.build(e).toResponse()
    }
}
