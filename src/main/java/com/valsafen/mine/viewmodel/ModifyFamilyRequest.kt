/*
 * Wraps the repository call that edits a family's name, intro and avatar path as a suspend
 * callable. The caller builds it with the new values, invokes it, and reads the ResponseResult
 * that comes back even when the call throws.
 */
package com.valsafen.mine.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.repository.MineRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class ModifyFamilyRequest(
    private val repository: MineRepository,
    private val familyId: Int,
    private val name: String,
    private val intro: String,
    private val avatarPath: String,
) {
    /**
     * Exceptions of any kind are caught and turned into a ResponseResult through ApiException, so
     * none escape invoke.
     */
    suspend operator fun invoke(): ResponseResult<Any?> {
        return try {
            val response = repository.modifyFamily(
                familyId = familyId,
                name = name,
                intro = intro,
                avatarPath = avatarPath,
            )
            // When retCode is 4020, a LoginOutEvent is posted on the default EventBus, and the
            // response is then returned as it is.
            if (response.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
            }
            response
        } catch (th: Throwable) {
            ApiException.build(th).toResponse()
        }
    }
}
