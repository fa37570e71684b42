/*
 * Runs the repository's ban-user check and turns failures into a ResponseResult instead of
 * throwing them.
 */
package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class BanUserCheckContinuation(private val model: MainViewModel) {
    suspend operator fun invoke(): ResponseResult<com.valsafen.network.business.entity.BanUserCheck> {
        try {
            return model.mainRepository.banUserCheck().apply {
                // A retCode of 4020 posts a LoginOutEvent on the default EventBus, and apply still
                // returns the same response to the caller.
                if (retCode == 4020) {
                    EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, msg, LOGOUT_TYPE_REQUEST))
                }
            }
        } catch (e: Throwable) {
            // Failures land here, including one raised while posting the event, and are mapped to
            // a response.
            return ApiException.build(e).toResponse()
        }
    }
}
