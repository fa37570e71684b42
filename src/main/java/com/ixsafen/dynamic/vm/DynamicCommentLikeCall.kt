/*
 * Sends a Boolean like status for one comment through the repository and returns the response, or
 * an ApiException response when the call throws.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

suspend fun DynamicViewModel.dynamicCommentLikeCall(dynamicId : String,commentId : String,status : Boolean): ResponseResult<*> {
    return try {
        val result: ResponseResult<*> = repository.dynamicCommentLike(dynamicId, commentId, status)
        // retCode 4020 makes the app log the user out
        if (result.retCode == 4020){
            // The result is returned to the caller after posting.
            EventBus.getDefault().post(LoginOutEvent(2, result.msg))
        }
        result
    } catch (throwable: Throwable) {
        ApiException.build(throwable).toResponse()
    }
}
