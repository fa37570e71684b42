/*
 * Fetches the user's wallet balance through MineService and turns every failure into a
 * ResponseResult, so callers never get an exception. A retCode of 4020 also posts a LoginOutEvent
 * on the default EventBus before the result is returned.
 */
package com.valsafen.webview.baishun

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.mine.UserWalletInfo
import com.valsafen.network.business.service.MineService
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
internal class BalanceRequestTask(private val service: MineService) {
    suspend operator fun invoke(): ResponseResult<UserWalletInfo> {
        val result = try {
            service.getBalance()
        } catch (t: Throwable) {
            // A thrown request error becomes an error result built by ApiException instead of
            // propagating.
            return ApiException.build(t).toResponse()
        }
        try {
            if (result.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
            }
            return result
        } catch (t: Throwable) {
            return ApiException.build(t).toResponse()
        }
    }
}
