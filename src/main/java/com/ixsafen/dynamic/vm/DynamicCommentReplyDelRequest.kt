/*
 * Deletes one second-level reply of a dynamic comment through the view model's repository and
 * returns the server response as it is.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

/**
 * 动态删除二级评论
 */
internal class DynamicCommentReplyDelRequest(
    private val viewModel: DynamicViewModel,
    private val commentId: String,
    private val replyId: Int
) {
    suspend operator fun invoke(): ResponseResult<Any?> {
        return try {
            val result = viewModel.repository.dynamicCommentReplyDel(commentId,replyId)
            // A 4020 retCode also posts a LoginOutEvent with the server message on the default
            // EventBus, but the result is still returned.
            if(result.retCode == 4020){
                EventBus.getDefault().post(LoginOutEvent(2,result.msg))
            }
            result
        } catch (e: Throwable) {
            // ApiException turns any thrown error into a ResponseResult instead of letting it
            // propagate.
            ApiException.build(e).toResponse()
        }

    }
}
