/*
 * Applies themeType to the room through the repository and passes back its ResponseResult<Any>.
 * When retCode is 4020, a LoginOutEvent carrying the result's msg is posted on the default
 * EventBus before returning, and a thrown error is wrapped by ApiException into a ResponseResult.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun NewChatRoomViewModel.UseRoomThemeCoroutine(roomId:Int,themeType:String): ResponseResult<Any> {
    return try {
        val useRoomTheme = chatRoomRepository.useRoomTheme(roomId, themeType)
        if (useRoomTheme.retCode == 4020) {
            EventBus.getDefault().post(
                LoginOutEvent(
                    LOGOUT_TYPE_INVALID,
                    useRoomTheme.msg, LOGOUT_TYPE_REQUEST
                )
            )
        }
        useRoomTheme
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
