/*
 * Fetches stream CDN info for a room that was just created. It reads roomId from a
 * CreateLiveRoomResponse result, so it must run after a create call that returned data. It then
 * queries liveRoomRepository.getZegoCDNInfo for that room and stream. A 4020 ret code posts a
 * logout event, and exceptions become an error result.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.liveroom.ZegoTokenResponse
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.CreateLiveRoomResponse
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

class FetchZegoCdnInfoCall(
    private val viewModel: LiveRoomViewModel,
    private val response: ResponseResult<CreateLiveRoomResponse>,
    private val streamId: String,
    private val voiceVideoType: Int
) {
    suspend fun call(): ResponseResult<ZegoTokenResponse> = try {
        // If the create result has no data, !! throws, and the catch below returns an error result
        // instead.
        val roomId = (response.data!! as CreateLiveRoomResponse).roomId
        val zegoResponse = viewModel.liveRoomRepository.getZegoCDNInfo(roomId,streamId,1,voiceVideoType)
        // Ret code 4020 posts a LoginOutEvent on the app's event bus
        if (zegoResponse.retCode == 4020) {
            EventBus.getDefault()
                .post(LoginOutEvent(LOGOUT_TYPE_INVALID, zegoResponse.msg, LOGOUT_TYPE_REQUEST))
        }
        zegoResponse
    } catch (throwable: Throwable) {
        ApiException.build(throwable).toResponse()
    }
}
