/*
 * Queries the call status for the oid fixed at construction; each invoke repeats the request with
 * that same oid.
 */
package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class CheckCallStatusContinuation(private val model: MainViewModel, private val oid: Int) {
    suspend operator fun invoke(): ResponseResult<com.valsafen.network.business.entity.main.CallStatus> {
        return try {
            model.mainRepository.checkCallStatus(oid).apply {
                // A retCode of 4020 posts a LoginOutEvent, while the call status response is still
                // returned.
                if (retCode == 4020) {
                    EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, msg, LOGOUT_TYPE_REQUEST))
                }
            }
        } catch (e: Throwable) {
            // Exceptions are turned into a ResponseResult through ApiException.
            ApiException.build(e).toResponse()
        }
    }
}
