/*
 * Runs the repository's userRemove call for one member and family as a suspend callable object.
 * Here userId is an Int, while ChangeMemberStatusRequest and TransferOwnerRequest take it as a
 * String.
 */
package com.valsafen.mine.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.repository.MineRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class RemoveMemberRequest(
    private val repository: MineRepository,
    private val userId: Int,
    private val familyId: Int,
) {
    suspend operator fun invoke(): ResponseResult<Any?> {
        return try {
            // Arguments are positional and both Int, so swapping them would still compile but send
            // the wrong ids.
            val response = repository.userRemove(userId, familyId)
            // A 4020 retCode also posts a LoginOutEvent before the response is returned.
            if (response.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
            }
            response
        } catch (th: Throwable) {
            // Thrown errors become a ResponseResult through ApiException instead of propagating.
            ApiException.build(th).toResponse()
        }
    }
}
