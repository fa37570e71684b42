/*
 * Loads the text sticker list from the view model's repository, broadcasting a logout event on
 * code 4020 and handing back a ResponseResult instead of letting errors escape.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.RoomTextStickerModel
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal class TextStickerListCall(
    private val viewModel: LiveRoomViewModel
) {
    suspend fun call(): ResponseResult<List<RoomTextStickerModel>> {
        return try {
            val response = viewModel.liveRoomRepository.getTextStickerList()
            // Ret code 4020 triggers a logout event
            if (response.retCode == 4020) {
                // Posting does not stop the flow: the same response, still carrying its 4020 code,
                // is returned below.
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
            }
            response
        } catch (throwable: Throwable) {
            ApiException.build(throwable).toResponse()
        }
    }
}
