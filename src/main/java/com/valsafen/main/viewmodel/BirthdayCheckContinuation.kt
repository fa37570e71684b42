/*
 * Requests the birthday configuration from the repository; the try expression yields either the
 * repository's response or one built from the caught error.
 */
package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class BirthdayCheckContinuation(private val model: MainViewModel) {
    suspend operator fun invoke(): ResponseResult<com.valsafen.network.business.entity.BirthdayConfigEntity> {
        return try {
            model.mainRepository.birthdayCheck().apply {
                // Only retCode 4020 triggers the LoginOutEvent; every other code passes through
                // untouched.
                if (retCode == 4020) {
                    EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, msg, LOGOUT_TYPE_REQUEST))
                }
            }
        } catch (e: Throwable) {
            // ApiException.build(e).toResponse() maps the Throwable to a ResponseResult of the
            // same type.
            ApiException.build(e).toResponse()
        }
    }
}
