/*
 * Checks anchor authorization through the repository and returns the Boolean ResponseResult,
 * posting a LoginOutEvent when the server answers with retCode 4020.
 */
package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class CheckAnchorAuthContinuation(private val model: MainViewModel) {
    suspend operator fun invoke(): ResponseResult<Boolean> {
        try {
            return model.mainRepository.checkAnchorAuth().apply {
                if (retCode == 4020) {
                    EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, msg, LOGOUT_TYPE_REQUEST))
                }
            }
        } catch (e: Throwable) {
            // Any Throwable, not only network errors, is converted into a response here, so
            // callers receive a result instead of an exception.
            return ApiException.build(e).toResponse()
        }
    }
}
