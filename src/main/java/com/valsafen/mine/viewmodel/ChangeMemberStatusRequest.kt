/*
 * Wraps one repository call that changes a member's status as a suspend callable object. The
 * caller builds it with status, userId and familyId, then invokes it, and gets a ResponseResult
 * back whether the call succeeds, fails on the server, or throws.
 */
package com.valsafen.mine.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.repository.MineRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class ChangeMemberStatusRequest(
    private val repository: MineRepository,
    private val status: Int,
    private val userId: String,
    private val familyId: Int,
) {
    /**
     * Any Throwable from the repository is turned into a ResponseResult through ApiException, so
     * callers read failures from retCode rather than catching exceptions.
     */
    suspend operator fun invoke(): ResponseResult<Any?> {
        return try {
            val response = repository.newMemberController(
                status = status,
                userId = userId,
                familyId = familyId,
            )
            // A retCode of 4020 also posts a LoginOutEvent on the default EventBus, and the same
            // response is still returned to the caller.
            if (response.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
            }
            response
        } catch (th: Throwable) {
            ApiException.build(th).toResponse()
        }
    }
}
