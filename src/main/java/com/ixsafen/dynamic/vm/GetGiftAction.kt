/*
 * Calls dynamicGetGift with no arguments and returns a ResponseResult holding a list of
 * DynamicGiftInfoBean items. A 4020 code posts a logout event first, and exceptions come back as
 * results.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.core.ResponseResult
import com.valsafen.network.business.entity.dynamic.DynamicGiftInfoBean
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
/**
 * 领取礼物
 */
class GetGiftAction(private val viewModel: DynamicViewModel){
    operator suspend fun invoke(): ResponseResult<List<DynamicGiftInfoBean>> = try {
        // Only the view model's dynamic service is used, since the action has no other inputs.
        val result = viewModel.dynamic.dynamicGetGift()
        if (result.retCode == 4020) {// 4020 通知登出
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
        }
        result
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
