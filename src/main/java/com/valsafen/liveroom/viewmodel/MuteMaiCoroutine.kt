/*
 * Forwards a muteMai request with the room id, an id and a type to the repository and returns its
 * result; any Throwable is caught and turned into an error ResponseResult by ApiException.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

suspend fun MuteMaiCoroutine (viewModel : LiveRoomViewModel, roomId: Int, id: Int, type: Int): ResponseResult<Any>{
    return try {
        // The three arguments pass through in the same order, with no checks here.
        val result = viewModel.repositoryOf.muteMai(roomId,id,type)
        // ret code 4020 posts a logout event
        if(result.retCode == 4020){
            EventBus.getDefault().post(LoginOutEvent(2,result.msg))
        }
        result
    }catch (e:Throwable){
        ApiException.build(e).toResponse()
    }
}
