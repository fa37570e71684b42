/*
 * Asks the repository to change the comment status of one dynamic and returns its response, or a
 * response built by ApiException if anything is thrown.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

suspend fun DynamicViewModel.changeDynamicCommentCall(dynamicId : String,status : Int): ResponseResult<*> {
    return try {
        val result: ResponseResult<*> = repository.changeDynamicComment(dynamicId,status)
        // retCode 4020 makes the app log the user out
        if (result.retCode == 4020){
            // The event is only posted, and the 4020 result still goes back to the caller.
            EventBus.getDefault().post(LoginOutEvent(2, result.msg))
        }
        result
    } catch (throwable: Throwable) {
        ApiException.build(throwable).toResponse()
    }
}
