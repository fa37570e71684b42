/*
 * Removes a user's admin role in a family through adminsRemove and returns that ResponseResult. A
 * retCode of 4020 also broadcasts a LoginOutEvent, and exceptions come back as a converted result.
 */
package com.valsafen.mine.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
/**
 * 移除管理员 Action
 */
internal class RemoveAdminAction(
    private val viewModel: FamilyViewModel,
    private val userId: String,
    private val familyId: Int
) {
    suspend operator fun invoke(): ResponseResult<Any?> = try {
        // The arguments have the same shape and order as in AddAdminAction: a String userId, then
        // an Int familyId.
        viewModel.family.adminsRemove(userId, familyId).apply {
            if (retCode == 4020) {
                // The broadcast is a side effect, and apply still yields the adminsRemove
                // response.
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, msg, LOGOUT_TYPE_REQUEST))
            }
        }
    } catch (e: Throwable) {
        // Thrown errors are returned as a ResponseResult built by ApiException.
        ApiException.build(e).toResponse()
    }
}
