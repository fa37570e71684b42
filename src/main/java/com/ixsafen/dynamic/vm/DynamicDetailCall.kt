/*
 * Fetches the detail of one dynamic item by id and type, returning the service result.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.dynamic.DynamicListBean
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun DynamicViewModel.dynamicDetailCall(dynamicId: String, type: Int): ResponseResult<DynamicListBean> {
    return try {
        val data = dynamic.getDynamicDetail(dynamicId, type)

        // retCode 4020 triggers a LoginOutEvent with the server message; the data is returned
        // regardless.
        if (data.retCode == 4020)
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, data.msg, LOGOUT_TYPE_REQUEST))

        data
    } catch (e: Throwable) {
        // Exceptions are converted to a ResponseResult rather than rethrown.
        ApiException.build(e).toResponse()
    }
}
