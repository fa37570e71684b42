/*
 * Runs the repository's closeAllMai request for a room and turns any Throwable it raises into an
 * error ResponseResult through ApiException.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

suspend fun CloseAllMaiCoroutine (viewModel : LiveRoomViewModel, roomId: Int): ResponseResult<Any>{
    return try {
        val result = viewModel.repositoryOf.closeAllMai(roomId)
        // ret code 4020 posts a logout event
        if(result.retCode == 4020){
            EventBus.getDefault().post(LoginOutEvent(2,result.msg))
        }
        // A 4020 result is still returned as is, so the caller sees the code too.
        result
    }catch (e:Throwable){
        ApiException.build(e).toResponse()
    }
}
