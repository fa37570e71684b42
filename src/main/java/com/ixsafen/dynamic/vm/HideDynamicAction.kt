/*
 * Sends a hide request for a dynamic by id. It broadcasts a logout event on return code 4020 and
 * returns either the server result or one built from a thrown error.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.core.ResponseResult
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
/**
 * 隐藏动态
 */
class HideDynamicAction(private val viewModel: DynamicViewModel, private val dynamicId:String, private val type:Boolean){
    operator suspend fun invoke(): ResponseResult<Any> = try {
        // The Boolean type flag is passed through unchanged as the second argument, so its meaning
        // comes from dynamicHide.
        val result = viewModel.dynamic.dynamicHide(dynamicId, type)
        if (result.retCode == 4020) {// 4020 通知登出
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
        }
        result
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
