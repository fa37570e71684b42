/*
 * Requests the dynamic configuration for an event type and hands back the service result.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.dynamic.DynamicConfigBean
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun DynamicViewModel.dynamicConfigCall(eventType: Int): ResponseResult<DynamicConfigBean> {
    return try {
        val data = dynamic.getDynamicConfig(eventType)

        // As in the other calls, retCode 4020 also posts a LoginOutEvent on the default EventBus
        // before the result is returned.
        if (data.retCode == 4020)
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, data.msg, LOGOUT_TYPE_REQUEST))

        data
    } catch (e: Throwable) {
        // Failures reach the caller as a ResponseResult built by ApiException.
        ApiException.build(e).toResponse()
    }
}
