/*
 * Deletes a dynamic by id. Calling the instance like a function runs the request, posts a logout
 * event on return code 4020, and converts thrown errors into a ResponseResult.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.core.ResponseResult
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
/**
 * 删除动态
 */
class DeleteDynamicAction(private val viewModel: DynamicViewModel, private val dynamicId:String){
    operator suspend fun invoke(): ResponseResult<Any> = try {
        val result = viewModel.dynamic.dynamicDel(dynamicId)
        if (result.retCode == 4020) {// 4020 通知登出
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
        }
        result
    } catch (e: Throwable) {
        // ApiException.build wraps any Throwable from the request, so a failure reaches the caller
        // as an ordinary result value.
        ApiException.build(e).toResponse()
    }
}
