/*
 * Loads the room text sticker list from liveRoomRepository with no parameters and returns the
 * ResponseResult unchanged. A 4020 ret code posts a logout event before returning, and a thrown
 * exception is mapped to an error result by ApiException, so failures come back as a result, not
 * an exception.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.liveroom.RoomTextStickerModel
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

class FetchTextStickerListCall(private val viewModel: LiveRoomViewModel) {
    suspend fun call(): ResponseResult<List<RoomTextStickerModel>> = try {
        val response = viewModel.liveRoomRepository.getTextStickerList()
        // Ret code 4020 posts a LoginOutEvent on the app's event bus
        if (response.retCode == 4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
        response
    } catch (throwable: Throwable) {
        ApiException.build(throwable).toResponse()
    }
}
