/*
 * Sends a like state for one second-level reply of a dynamic comment through the repository and
 * returns the server response.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

/**
 * 动态评论二级评论点赞
 */
internal class DynamicCommentReplyLikeRequest(
    private val viewModel: DynamicViewModel,
    private val commentId: String,
    private val replyId: Int,
    private val status: Boolean
) {
    suspend operator fun invoke(): ResponseResult<Any?> {
        return try {
            // Unlike DynamicLikeRequest, status is passed on as it is, not turned into a number.
            val result = viewModel.repository.dynamicCommentReplyLike(commentId,replyId,status)
            // Code 4020 also posts a LoginOutEvent with the message. Thrown errors come back as an
            // error ResponseResult.
            if(result.retCode == 4020){
                EventBus.getDefault().post(LoginOutEvent(2,result.msg))
            }
            result
        } catch (e: Throwable) {
            ApiException.build(e).toResponse()
        }

    }
}
