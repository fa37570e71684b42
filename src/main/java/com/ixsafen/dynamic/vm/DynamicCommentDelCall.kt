/*
 * Deletes one comment of a dynamic through the repository and returns its response. If the call
 * throws, ApiException builds an error response to return instead.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

suspend fun DynamicViewModel.dynamicCommentDelCall(dynamicId : String,commentId : String): ResponseResult<*> {
    return try {
        val result: ResponseResult<*> = repository.dynamicCommentDel(dynamicId,commentId)
        // retCode 4020 makes the app log the user out
        if (result.retCode == 4020){
            // The 4020 response is still returned after the event is posted.
            EventBus.getDefault().post(LoginOutEvent(2, result.msg))
        }
        result
    } catch (throwable: Throwable) {
        ApiException.build(throwable).toResponse()
    }
}
