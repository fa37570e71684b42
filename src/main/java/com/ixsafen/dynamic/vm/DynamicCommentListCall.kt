/*
 * Fetches one page of top-level comments for a dynamic and returns the reply, posting a logout
 * event on the EventBus when retCode is 4020.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.dynamic.DynamicCommentListBean
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal object DynamicCommentListCall {
    suspend operator fun invoke(
        model: DynamicViewModel,
        dynamicId: String,
        pageNo: Int
    ): ResponseResult<List<DynamicCommentListBean>?> {
        return try {
            // pageNo is passed on unchecked, and the third argument is the same fixed 15 for every
            // page.
            val result = model.repository.getDynamicCommentList(dynamicId, pageNo, 15)
            // Code 4020 triggers a logout event
            if (result.retCode == 4020) {
                EventBus.getDefault().post(
                    LoginOutEvent(2, result.msg)
                )
            }
            result
        } catch (throwable: Throwable) {
            // Failures from the repository or the EventBus post are folded into an error
            // ResponseResult.
            ApiException.build(throwable).toResponse()
        }
    }
}
