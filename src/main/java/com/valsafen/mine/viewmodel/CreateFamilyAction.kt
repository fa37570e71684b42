/*
 * Creates a family from a name, an intro and an avatar path through the view model's family
 * object, and returns its ResponseResult. A retCode of 4020 posts a LoginOutEvent, and exceptions
 * turn into a result.
 */
package com.valsafen.mine.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
/**
 * 创建家族 Action
 */
internal class CreateFamilyAction(
    private val viewModel: FamilyViewModel,
    private val name: String,
    private val intro: String,
    private val avatarPath: String
) {
    suspend operator fun invoke(): ResponseResult<Any?> = try {
        // The three strings are passed straight through without any checks, so empty values reach
        // createFamily as they are.
        viewModel.family.createFamily(name, intro, avatarPath).apply {
            if (retCode == 4020) {
                // Posting the event does not replace the response, because apply returns
                // createFamily's result.
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, msg, LOGOUT_TYPE_REQUEST))
            }
        }
    } catch (e: Throwable) {
        // Any Throwable, including failures while handling avatarPath inside createFamily, becomes
        // an ApiException response.
        ApiException.build(e).toResponse()
    }
}
