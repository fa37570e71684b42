/*
 * Calls the repository's user-online request and returns its untyped ResponseResult, posting a
 * LoginOutEvent on retCode 4020.
 */
package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class UserOnlineContinuation(private val model: MainViewModel) {
    suspend operator fun invoke(): ResponseResult<Any> {
        return try {
            model.mainRepository.userOnline().apply {
                if (retCode == 4020) {
                    EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, msg, LOGOUT_TYPE_REQUEST))
                }
            }
        } catch (e: Throwable) {
            // Any Throwable from the request or the event post is turned into a response here
            // rather than rethrown.
            ApiException.build(e).toResponse()
        }
    }
}
