/*
 * Toggles the like on a dynamic from its current state. It posts a logout event on 4020 and wraps
 * thrown errors in a ResponseResult.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.core.ResponseResult
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
/**
 * 动态点赞
 */
class LikeDynamicAction(private val viewModel: DynamicViewModel, private val dynamicId:String, private val status:Boolean){
    operator suspend fun invoke(): ResponseResult<Any> = try {
        // 当前已点赞则传 0，否则传 1
        val result = viewModel.dynamic.dynamicLike(dynamicId, if (!status) 1 else 0)
        // With status false the request sends 1, and with status true it sends 0. The 4020 check
        // runs on either outcome.
        if (result.retCode == 4020) {// 4020 通知登出
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
        }
        result
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
