/*
 * Runs the repository's quitFamily call for one familyId as a suspend callable. It returns the
 * repository's ResponseResult, or one built by ApiException when the call throws.
 */
package com.valsafen.mine.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.repository.MineRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class QuitFamilyRequest(
    private val repository: MineRepository,
    private val familyId: Int,
) {
    suspend operator fun invoke(): ResponseResult<Any?> {
        return try {
            val response = repository.quitFamily(familyId)
            // A 4020 retCode also posts a LoginOutEvent on the default EventBus, and the caller
            // still receives the same response.
            if (response.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
            }
            response
        } catch (th: Throwable) {
            ApiException.build(th).toResponse()
        }
    }
}
