/*
 * Asks the family API to make the given user an admin of the given family and returns its
 * ResponseResult. A retCode of 4020 also posts a logout event, and any thrown error is turned into
 * a result instead.
 */
package com.valsafen.mine.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
/**
 * 添加管理员 Action
 */
internal class AddAdminAction(
    private val viewModel: FamilyViewModel,
    private val userId: String,
    private val familyId: Int
) {
    /**
     * apply hands back the adminsAdd response unchanged, so the 4020 check only adds a side
     * effect.
     */
    suspend operator fun invoke(): ResponseResult<Any?> = try {
        viewModel.family.adminsAdd(userId, familyId).apply {
            if (retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, msg, LOGOUT_TYPE_REQUEST))
            }
        }
    } catch (e: Throwable) {
        // Any Throwable from the call is passed to ApiException.build, and its toResponse()
        // becomes the return value.
        ApiException.build(e).toResponse()
    }
}
