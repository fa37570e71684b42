/*
 * Reads roomId from an earlier response whose data must be a CreateLiveRoomResponse, then asks the
 * repository for Zego CDN info for that room and stream id.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.CreateLiveRoomResponse
import com.valsafen.network.business.entity.liveroom.ZegoTokenResponse
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

suspend fun ZegoCdnInfoCoroutine(viewModel : LiveRoomViewModel, response: ResponseResult<*>, streamId:String): ResponseResult<ZegoTokenResponse>{
    return try {
        // If data is null or of another type, this line throws, and the catch below turns that
        // into an error result instead of a crash.
        val roomId = (response.data!! as CreateLiveRoomResponse).roomId
        val result = viewModel.repositoryOf.getZegoCDNInfo(roomId,streamId,1)
        // ret code 4020 posts a logout event
        if(result.retCode == 4020){
            EventBus.getDefault().post(LoginOutEvent(2,result.msg))
        }
        result
    }catch (e:Throwable){
        ApiException.build(e).toResponse()
    }
}
