/*
 * Sends a like state for one comment and returns the server response. Each invoke makes one
 * dynamicCommentLike call with the stored ids and status. A Throwable is converted into an error
 * ResponseResult instead of being rethrown. When retCode is 4020, a LoginOutEvent is also posted.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class LikeCommentRequest {

    constructor(
        viewModel: DynamicViewModel,
        dynamicId: String,
        commentId: String,
        status: Boolean
    ) {
        this.viewModel = viewModel
        this.dynamicId = dynamicId
        this.commentId = commentId
        this.status = status
    }

    private lateinit var viewModel: DynamicViewModel
    private var dynamicId : String=""
    private var commentId : String=""
    /**
     * Sent as given, so the caller decides whether this request sets or clears the like; its false
     * default never reaches the server.
     */
    private var status : Boolean = false

    suspend operator fun invoke(): ResponseResult<Any> {
        return try {
            val result = viewModel.dynamic.dynamicCommentLike(dynamicId,commentId,status)
            //获取到的数据进行处理
            if(result.retCode== 4020){
                // Posting the event does not change the result; the caller still receives the 4020
                // response.
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg,LOGOUT_TYPE_REQUEST))
            }
            result
        } catch (t: Throwable) {
            // Failures come back as a ResponseResult, so callers need no try/catch of their own.
            val ex = ApiException.build(t)
            ex.toResponse()
        }
    }
}
