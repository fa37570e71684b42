/*
 * Saves the wishInfo string for room roomId through the repository, returning a ResponseResult
 * typed Any, so it carries no typed payload.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal class WishGiftSaveCall(
    private val viewModel: LiveRoomViewModel,
    private val roomId: Int,
    private val wishInfo: String
) {
    suspend fun call(): ResponseResult<Any> {
        return try {
            val response = viewModel.liveRoomRepository.wishGiftSave(roomId, wishInfo)
            // Ret code 4020 triggers a logout event
            if (response.retCode == 4020) {
                // Posting happens before the return, so logout subscribers are notified whatever
                // the caller does with the result.
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
            }
            response
        } catch (throwable: Throwable) {
            ApiException.build(throwable).toResponse()
        }
    }
}
