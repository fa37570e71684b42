/*
 * Reports pushStreamSuccess for a room through the repository and returns its ResponseResult; any
 * Throwable becomes an error result through ApiException.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

suspend fun PushStreamSuccessCoroutine (viewModel : LiveRoomViewModel, roomId:Int): ResponseResult<Any>{
    return try {
        val result = viewModel.repositoryOf.pushStreamSuccess(roomId)
        // ret code 4020 posts a logout event
        if(result.retCode == 4020){
            EventBus.getDefault().post(LoginOutEvent(2,result.msg))
        }
        // The same result object is returned whether or not the logout event was posted.
        result
    }catch (e:Throwable){
        ApiException.build(e).toResponse()
    }
}
