/*
 * Fetches the list of gift info for dynamics from the repository and returns the server response.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.dynamic.DynamicGiftInfoBean
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

/**
 * 动态获取礼物信息
 */
internal class DynamicGetGiftRequest(
    private val viewModel: DynamicViewModel
) {
    suspend operator fun invoke(): ResponseResult<List<DynamicGiftInfoBean>> {
        return try {
            val result = viewModel.repository.dynamicGetGift()
            // On retCode 4020 a LoginOutEvent with the message is posted on the default EventBus
            // before returning.
            if(result.retCode == 4020){
                EventBus.getDefault().post(LoginOutEvent(2,result.msg))
            }
            result
        } catch (e: Throwable) {
            // Thrown errors are converted by ApiException into a ResponseResult of the same list
            // type.
            ApiException.build(e).toResponse()
        }

    }
}
