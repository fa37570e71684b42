/*
 * Sends the repository's doHotRoom request for one room and returns its result, with any Throwable
 * caught and rebuilt as an error ResponseResult by ApiException.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

suspend fun DoHotRoomCoroutine(viewModel : LiveRoomViewModel, roomId: Int): ResponseResult<Any>{
    return try {
        val result = viewModel.repositoryOf.doHotRoom(roomId)
        // ret code 4020 posts a logout event
        if(result.retCode == 4020){
            EventBus.getDefault().post(LoginOutEvent(2,result.msg))
        }
        result
    }catch (e:Throwable){
        // Errors come back as a value, not an exception, so callers branch on the returned result.
        ApiException.build(e).toResponse()
    }
}
