/*
 * Sends a visibility status change for one dynamic through the repository and returns the server
 * response. A thrown error is caught and turned into a response by ApiException.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

suspend fun DynamicViewModel.changeDynamicVisibleCall(dynamicId : String,status : Int): ResponseResult<*> {
    return try {
        val result: ResponseResult<*> = repository.changeDynamicVisible(dynamicId, status)
        // retCode 4020 makes the app log the user out
        if (result.retCode == 4020) {
            // Posting does not stop the flow, so the caller also receives the 4020 result.
            EventBus.getDefault().post(LoginOutEvent(2, result.msg))
        }
        result
    } catch (throwable: Throwable) {
        ApiException.build(throwable).toResponse()
    }
}
