package com.valsafen.mine.viewmodel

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
    suspend operator fun invoke(): ResponseResult<Any?> = try {
        viewModel.family.adminsAdd(userId, familyId).apply {
            // On retCode 4020 a LoginOutEvent carrying the server msg is also emitted; the
            // response still returns unchanged.
            if (retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(2, msg, 1))
            }
        }
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
