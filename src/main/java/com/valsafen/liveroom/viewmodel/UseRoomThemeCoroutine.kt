package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun NewChatRoomViewModel.UseRoomThemeCoroutine(roomId:Int,themeType:String): ResponseResult<Any> {
    return try {
        val useRoomTheme = chatRoomRepository.useRoomTheme(roomId, themeType)
        // Same 4020 handling as the other room calls: post LoginOutEvent, then return the
        // response.
        if (useRoomTheme.retCode == 4020) {
            EventBus.getDefault().post(
                LoginOutEvent(
                    2,
                    useRoomTheme.msg, 1
                )
            )
        }
        useRoomTheme
    } catch (e: Throwable) {
        // Failures never escape as exceptions.
        ApiException.build(e).toResponse()
    }
}
