/*
 * Reports use of the text sticker with the given id through the repository and returns its result,
 * or an ApiException-built response if the call throws.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

suspend fun LiveRoomViewModel.TextStickerUseBlock(id: Int): ResponseResult<ResultShowIt> {
    return try {
        val result = liveRoomRepository.textStickerUse(id)
        // Return code 4020 triggers a logout event
        if (result.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(2, result.msg, 1))
        }
        // Returned as-is, even when 4020 has triggered logout.
        return result
    } catch (throwable: Throwable) {
        ApiException.build(throwable).toResponse<ResultShowIt>()
    }
}
