/*
 * Passes the room id and uid to the repository's removeLiveManager call and returns its result; a
 * Throwable from the call becomes an error ResponseResult via ApiException.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

suspend fun RemoveLiveManagerCoroutine (viewModel : LiveRoomViewModel, roomId: Int, uid: Int): ResponseResult<Any>{
    return try {
        val result = viewModel.repositoryOf.removeLiveManager(roomId, uid)
        // ret code 4020 posts a logout event
        if(result.retCode == 4020){
            EventBus.getDefault().post(LoginOutEvent(2,result.msg))
        }
        result
    }catch (e:Throwable){
        // The catch takes any Throwable, so errors of every kind are reported in the same result
        // shape.
        ApiException.build(e).toResponse()
    }
}
