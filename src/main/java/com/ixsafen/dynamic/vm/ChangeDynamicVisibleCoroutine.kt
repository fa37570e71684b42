/*
 * Sends a visibility status change for one dynamic id through the model's dynamic source. It
 * returns the server's ResponseResult itself, after the shared 4020 check has posted a
 * LoginOutEvent on the default EventBus if needed.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
internal class ChangeDynamicVisibleCoroutine(
    private val model: DynamicViewModel,
    private val dynamicId: String,
    private val status: Int
) {
    suspend operator fun invoke(): ResponseResult<Any> {
        return try {
            model.dynamic.changeDynamicVisible(
                dynamicId,status
            ).apply {
                // Code 4020 triggers a logout event
                if (retCode == 4020) {
                    EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID,msg,LOGOUT_TYPE_REQUEST))
                }
            }
        }catch (t: Throwable) {
            // Failures reach the caller as an error response value rather than an exception.
            ApiException.build(t).toResponse()
        }
    }
}
