/*
 * Uploads a PictureModel as the chat room background through the chat room repository and hands
 * its ResponseResult back to the caller.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.common.model.PictureModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
/**
 * 上传直播间背景
 */
suspend fun ChatRoomViewModel.uploadChatRoomBg(
    pictureModel: PictureModel
): ResponseResult<Any> {
    return try {
        val result = chatRoomRepository.uploadChatRoomBg(pictureModel)
        // Besides returning the result, a 4020 retCode posts a LoginOutEvent on the default
        // EventBus carrying the server's msg.
        if (result.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
        }
        result
    } catch (ex: Throwable) {
        ApiException.build(ex).toResponse()
    }
}
