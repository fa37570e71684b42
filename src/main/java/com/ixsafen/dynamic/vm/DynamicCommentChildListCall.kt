/*
 * Loads the replies under one comment of a dynamic from the view model's repository and hands the
 * server's reply back to the caller.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.dynamic.DynamicCommentListChildBean
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal object DynamicCommentChildListCall {
    suspend operator fun invoke(
        model: DynamicViewModel,
        dynamicId: String,
        commentId: String
    ): ResponseResult<ArrayList<DynamicCommentListChildBean>?> {
        return try {
            val result = model.repository.getDynamicCommentChildList(dynamicId, commentId)
            // Code 4020 triggers a logout event
            if (result.retCode == 4020) {
                EventBus.getDefault().post(
                    LoginOutEvent(2, result.msg)
                )
            }
            // The reply is returned even after a 4020 logout event is posted, so callers still see
            // that retCode and message.
            result
        } catch (throwable: Throwable) {
            // Any Throwable from the request or the event post becomes an error ResponseResult
            // built by ApiException, so the caller receives it as a value.
            ApiException.build(throwable).toResponse()
        }
    }
}
