/*
 * Sends a reply to a comment through dynamic rather than repository, passing superiorReplyId
 * along, and returns a response whose data is a nullable Int. Thrown errors become an ApiException
 * response.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

suspend fun DynamicViewModel.dynamicCommentReplyCall(dynamicId : String,commentId : String,replyContent : String,atUidList : String,superiorReplyId : Int): ResponseResult<Int?> {
    return try {
        val result: ResponseResult<Int?> = dynamic.dynamicCommentReply(dynamicId,commentId,replyContent,atUidList,superiorReplyId)
        // retCode 4020 makes the app log the user out
        if (result.retCode == 4020){
            // This logout event also carries LOGOUT_TYPE_REQUEST as a third argument, and the
            // result is still returned.
            EventBus.getDefault().post(LoginOutEvent(2, result.msg, LOGOUT_TYPE_REQUEST))
        }
        result
    } catch (throwable: Throwable) {
        ApiException.build(throwable).toResponse()
    }
}
