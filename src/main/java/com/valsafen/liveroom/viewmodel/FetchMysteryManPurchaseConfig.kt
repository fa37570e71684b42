/*
 * Loads the MysteryManPurchaseConfigInfo from mineRepository rather than liveRoomRepository,
 * though it is declared on LiveRoomViewModel. It wraps the call like its sibling calls: a retCode
 * of 4020 posts a LoginOutEvent, and thrown errors become a ResponseResult.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.mine.MysteryManPurchaseConfigInfo
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun LiveRoomViewModel.FetchMysteryManPurchaseConfig(): ResponseResult<MysteryManPurchaseConfigInfo> {
    return try {
        mineRepository.getMysteryManPurchaseConfig().apply {
            if (this.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, this.msg, LOGOUT_TYPE_REQUEST))
            }
        }
    } catch (throwable: Throwable) {
        val exception = ApiException.build(throwable)
        exception.toResponse()
    }

}
