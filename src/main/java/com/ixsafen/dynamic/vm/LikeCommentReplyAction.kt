/*
 * Likes a reply under a dynamic comment, identified by a String comment id and an Int reply id. It
 * posts a logout event on 4020, and errors become ResponseResult values.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.core.ResponseResult
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
/**
 * 动态评论对评论的回复的点赞
 */
class LikeCommentReplyAction(private val viewModel: DynamicViewModel, private val commentId:String,
                             private val replyId:Int, private val status:Boolean){
    operator suspend fun invoke(): ResponseResult<Any> = try {
        // Here status is forwarded as a Boolean. LikeDynamicAction, by contrast, turns its flag
        // into 1 or 0 before sending.
        val result = viewModel.dynamic.dynamicCommentReplyLike(commentId, replyId, status)
        if (result.retCode == 4020) {// 4020 通知登出
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
        }
        result
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
