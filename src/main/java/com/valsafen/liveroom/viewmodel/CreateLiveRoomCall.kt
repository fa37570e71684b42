/*
 * Creates a live room through the view model's liveRoomRepository and returns the repository's
 * ResponseResult as is. A 4020 ret code also posts a logout event first, and a thrown exception is
 * turned into an error result, so call() gives failures back as a result instead of throwing.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.liveroom.CreateLiveRoomResponse
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

class CreateLiveRoomCall(
    private val viewModel: LiveRoomViewModel,
    private val labelId: Int,
    private val themeType: String,
    private val title: String,
    private val liveCover: String,
    private val streamId: String,
    private val type: Int,
    private val announcement: String,
    private val voiceVideoType: Int,
    private val partyRoomMicType: Int,
    private val camera: Int
) {
    suspend fun call(): ResponseResult<CreateLiveRoomResponse> = try {
        // Arguments are passed by position, so their order must match createLiveRoom's parameter
        // list.
        val response = viewModel.liveRoomRepository.createLiveRoom(labelId,themeType,title,liveCover,streamId,type,announcement,voiceVideoType,partyRoomMicType,camera)
        // Ret code 4020 posts a LoginOutEvent on the app's event bus
        if (response.retCode == 4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
        response
    } catch (throwable: Throwable) {
        // No logout event is posted on this exception path.
        ApiException.build(throwable).toResponse()
    }
}
