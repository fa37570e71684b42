/*
 * Sets the follow status toward a user and returns the reply. It posts a logout event when retCode
 * is 4020.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal object DynamicUserFollowCall {
    suspend operator fun invoke(
        model: DynamicViewModel,
        userId: Int,
        status: Int
    ): ResponseResult<Any?> {
        return try {
            // status is sent as given, and its values are checked only by the server.
            val result = model.repository.dynamicUserFollow(userId, status)
            // Code 4020 triggers a logout event
            if (result.retCode == 4020) {
                EventBus.getDefault().post(
                    LoginOutEvent(2, result.msg)
                )
            }
            result
        } catch (throwable: Throwable) {
            // Any failure comes back as an error ResponseResult rather than being thrown.
            ApiException.build(throwable).toResponse()
        }
    }
}
