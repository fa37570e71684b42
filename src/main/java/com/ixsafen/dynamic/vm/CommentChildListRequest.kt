/*
 * Loads the child comments under one comment of a dynamic through the view model's dynamic source.
 * A 4020 retCode also posts a LoginOutEvent on the default EventBus, and the response is then
 * returned unchanged.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.dynamic.DynamicCommentListChildBean
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

class CommentChildListRequest(private val model: DynamicViewModel) {

    suspend operator fun invoke(dynamicId: String,commentId:String): ResponseResult<ArrayList<DynamicCommentListChildBean>> {
        try {
            val response= model. dynamic. getDynamicCommentChildList(dynamicId,commentId)
            // 4020: session ended, post a logout event
            if(response.retCode==  4020){
                EventBus.getDefault(). post(LoginOutEvent( LOGOUT_TYPE_INVALID, response.msg,LOGOUT_TYPE_REQUEST))
            }
            return response
        } catch (e: Throwable) {
            // Any Throwable from the call is wrapped by ApiException.build and converted, so the
            // caller gets a failed ResponseResult instead of an exception.
            return ApiException.build(e). toResponse()
        }
    }
}
