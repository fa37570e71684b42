/*
 * Calls mineRepository.purchaseMysteryMan with the days and amount fixed at construction and
 * returns its ResponseResult as it is. A 4020 code also posts a logout event on the default
 * EventBus, and any throw becomes a ResponseResult.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
internal class PurchaseMysteryManCoroutine(
    private val viewModel: LiveRoomViewModel,
    private val purchaseDays: Int,
    private val purchaseAmount: Int
) {
    suspend operator fun invoke():ResponseResult<Any> {
        return try {
            val result = viewModel.mineRepository.purchaseMysteryMan(purchaseDays, purchaseAmount)
            // 返回码 4020 时发送登出事件
            if(result.retCode == 4020){
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID,result.msg,LOGOUT_TYPE_REQUEST))
            }
            result
        }catch (e:Throwable){
            // Catching Throwable also catches coroutine cancellation, so callers read every
            // failure from the returned result.
            ApiException.build(e).toResponse()
        }
    }
}
