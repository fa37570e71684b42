/*
 * Deletes one comment of a dynamic and returns the server response. Calls to invoke never throw
 * for request failures: a thrown Throwable is turned into an error ResponseResult. A retCode of
 * 4020 additionally posts a LoginOutEvent on the default EventBus.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class DeleteCommentRequest {

    constructor(
        viewModel: DynamicViewModel,
        dynamicId: String,
        commentId: String
    ) {
        this.viewModel = viewModel
        this.dynamicId = dynamicId
        this.commentId = commentId
    }

    private lateinit var viewModel: DynamicViewModel
    private var dynamicId : String=""
    private var commentId : String=""

    suspend operator fun invoke(): ResponseResult<Any> {
        return try {
            // The dynamic id and comment id are passed through exactly as given to the
            // constructor.
            val result = viewModel.dynamic.dynamicCommentDel(dynamicId,commentId)
            //获取到的数据进行处理
            if(result.retCode== 4020){
                // The event is posted before returning, and the result is still returned to the
                // caller unchanged.
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg,LOGOUT_TYPE_REQUEST))
            }
            result
        } catch (t: Throwable) {
            // ApiException.build converts the caught Throwable, and toResponse wraps it so callers
            // can check retCode uniformly.
            val ex = ApiException.build(t)
            ex.toResponse()
        }
    }
}
