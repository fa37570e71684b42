/*
 * Deletes one reply under a dynamic comment through the view model's dynamic service and returns
 * the server's ResponseResult. A 4020 return code also broadcasts a logout event, and anything
 * thrown is turned into a ResponseResult instead of escaping.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.core.ResponseResult
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
/**
 * 动态评论对评论的回复的删除
 */
class DeleteCommentReplyAction(private val viewModel: DynamicViewModel, private val commentId:String, private val replyId:Int){
    operator suspend fun invoke(): ResponseResult<Any> = try {
        val result = viewModel.dynamic.dynamicCommentReplyDel(commentId, replyId)
        // The result is still returned after posting, so the caller sees the 4020 response as well
        // as the event.
        if (result.retCode == 4020) {// 4020 通知登出
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
        }
        result
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
