/*
 * Sends a number of gifts of one type to a dynamic and returns the reply. It broadcasts a logout
 * event when the server answers with retCode 4020.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal object DynamicSendGiftCall {
    suspend operator fun invoke(
        model: DynamicViewModel,
        dynamicId: Int,
        giftId: Int,
        num: Int
    ): ResponseResult<Any?> {
        return try {
            // num is forwarded unchecked, so zero or negative counts are left for the server to
            // reject.
            val result = model.repository.dynamicSendGift(
                dynamicId = dynamicId,
                giftId = giftId,
                num = num
            )
            // Code 4020 triggers a logout event
            if (result.retCode == 4020) {
                EventBus.getDefault().post(
                    LoginOutEvent(2, result.msg)
                )
            }
            result
        } catch (throwable: Throwable) {
            // A thrown error is converted to an error ResponseResult and returned.
            ApiException.build(throwable).toResponse()
        }
    }
}
