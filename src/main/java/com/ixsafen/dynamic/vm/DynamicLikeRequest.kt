/*
 * Sends a like or unlike for a dynamic through the repository and returns the server response.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

/**
 * 动态点赞
 */
internal class DynamicLikeRequest(
    private val viewModel: DynamicViewModel,
    private val dynamicId: String,
    private val status: Boolean
) {
    suspend operator fun invoke(): ResponseResult<Any?> {
        return try {
            val result = viewModel.repository.dynamicLike(
                        dynamicId,
                        if (status) 0 else 1)
            // Code 4020 also posts a LoginOutEvent with the message, and any thrown error becomes
            // an error ResponseResult.
            if(result.retCode == 4020){
                EventBus.getDefault().post(LoginOutEvent(2,result.msg))
            }
            result
        } catch (e: Throwable) {
            ApiException.build(e).toResponse()
        }

    }
}
