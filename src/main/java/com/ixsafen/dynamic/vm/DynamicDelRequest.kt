/*
 * Deletes a dynamic by id through the view model's repository and returns the server response
 * unchanged.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

/**
 * 删除动态
 */
internal class DynamicDelRequest(
    private val viewModel: DynamicViewModel,
    private val dynamicId: String
) {
    suspend operator fun invoke(): ResponseResult<Any?> {
        return try {
            val result = viewModel.repository.dynamicDel(dynamicId)
            // A 4020 retCode also posts a LoginOutEvent carrying the server message, and the
            // result is still returned.
            if(result.retCode == 4020){
                EventBus.getDefault().post(LoginOutEvent(2,result.msg))
            }
            result
        } catch (e: Throwable) {
            // Any thrown error becomes an error ResponseResult.
            ApiException.build(e).toResponse()
        }

    }
}
