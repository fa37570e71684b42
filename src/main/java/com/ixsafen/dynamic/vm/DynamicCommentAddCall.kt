/*
 * Posts a new comment on a dynamic through the repository and returns the response, whose data is
 * the new comment id as a nullable String. Thrown errors become an ApiException response.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

suspend fun DynamicViewModel.dynamicCommentAddCall(dynamicId : String,content : String,atUidList : String): ResponseResult<String?> {
    return try {
        val result: ResponseResult<String?> = repository.dynamicCommentAdd(dynamicId, atUidList, content)
        // retCode 4020 makes the app log the user out
        if (result.retCode == 4020){
            // The caller still gets this result back after the event is posted.
            EventBus.getDefault().post(LoginOutEvent(2, result.msg))
        }
        result
    } catch (throwable: Throwable) {
        ApiException.build(throwable).toResponse()
    }
}
