/*
 * Asks the repository to create a live room from the label, title, cover, stream id and type, and
 * returns its typed ResponseResult; any Throwable becomes an error result built by ApiException.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.CreateLiveRoomResponse
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

suspend fun CreateLiveRoomCoroutine (viewModel : LiveRoomViewModel, labelId:Int, title:String, liveCover:String, streamId:String, type:Int): ResponseResult<CreateLiveRoomResponse>{
    return try {
        val result = viewModel.repositoryOf.createLiveRoom(labelId,title,liveCover,streamId,type)
        // ret code 4020 posts a logout event
        if(result.retCode == 4020){
            EventBus.getDefault().post(LoginOutEvent(2,result.msg))
        }
        // ZegoCdnInfoCoroutine expects a response of this kind, because it casts the response data
        // to CreateLiveRoomResponse to get the room id.
        result
    }catch (e:Throwable){
        ApiException.build(e).toResponse()
    }
}
