/*
 * Runs the repository's transOwner call for a familyId and a target userId as a suspend callable.
 * The caller gets back the server's ResponseResult, or one built by ApiException when the call
 * throws.
 */
package com.valsafen.mine.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.repository.MineRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class TransferOwnerRequest(
    private val repository: MineRepository,
    private val familyId: Int,
    private val userId: String,
) {
    suspend operator fun invoke(): ResponseResult<Any?> {
        return try {
            // familyId comes first here, the reverse of the argument order used for userRemove in
            // RemoveMemberRequest.
            val response = repository.transOwner(familyId, userId)
            // A 4020 retCode also posts a LoginOutEvent on the default EventBus, and the response
            // is still returned.
            if (response.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
            }
            response
        } catch (th: Throwable) {
            ApiException.build(th).toResponse()
        }
    }
}
