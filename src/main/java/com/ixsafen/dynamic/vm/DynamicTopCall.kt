/*
 * Pins or unpins a dynamic depending on top and returns the reply. A 4020 retCode posts a logout
 * event before the reply is returned.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal object DynamicTopCall {
    suspend operator fun invoke(
        model: DynamicViewModel,
        dynamicId: String,
        top: Boolean
    ): ResponseResult<Any?> {
        return try {
            val result = model.repository.dynamicTop(dynamicId, top)
            // Code 4020 triggers a logout event
            if (result.retCode == 4020) {
                EventBus.getDefault().post(
                    LoginOutEvent(2, result.msg)
                )
            }
            // The same result object is returned whether or not the event was posted.
            result
        } catch (throwable: Throwable) {
            // Exceptions become an error ResponseResult.
            ApiException.build(throwable).toResponse()
        }
    }
}
