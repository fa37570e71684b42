/*
 * Wraps the repository's wallpaper request so the caller always gets a ResponseResult back,
 * whether the call succeeds, fails on the server or throws.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
// 设置房间壁纸；返回码 4020 时发送登出事件，异常转为错误响应
suspend fun PartyLiveViewModel.setWallPaperCoroutine(roomId: Int, imageId: Int): ResponseResult<Any> {
    return try {
        val ret = liveRoomRepository.partySetWallPaper(roomId, imageId)
        if (ret.retCode == 4020) {
            // Posting the event does not replace the result; the 4020 response is still returned
            // to the caller below.
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, ret.msg, LOGOUT_TYPE_REQUEST))
        }
        ret
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
