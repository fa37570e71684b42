/*
 * Loads one page of comments for a dynamic item, 15 per page, and returns the service result
 * unchanged.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.dynamic.DynamicCommentListBean
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun DynamicViewModel.commentListCall(dynamicId: String, pageNo: Int): ResponseResult<List<DynamicCommentListBean>> {
    return try {
        val repoDto =
            dynamic.getDynamicCommentList(dynamicId, pageNo, 15)

        // retCode 4020 also posts a LoginOutEvent with the server message; the result is returned
        // either way.
        if (repoDto.retCode == 4020)
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, repoDto.msg, LOGOUT_TYPE_REQUEST))

        repoDto
    } catch (e: Throwable) {
        // Thrown errors are turned into a ResponseResult through ApiException.
        ApiException.build(e).toResponse()
    }
}
