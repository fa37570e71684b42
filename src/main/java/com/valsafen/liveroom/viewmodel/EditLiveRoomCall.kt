/*
 * Sends an edit of an existing room's label, title and cover image through
 * liveRoomRepository.editValsaFenRoom and passes back the repository's string result. A 4020 ret
 * code also posts a logout event, and any exception becomes an error ResponseResult instead of
 * escaping call().
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

class EditLiveRoomCall(private val viewModel: LiveRoomViewModel, private val roomId: Int, private val labelId: Int, private val title: String, private val coverImage: String) {
    suspend fun call(): ResponseResult<String> = try {
        val response = viewModel.liveRoomRepository.editValsaFenRoom(roomId,labelId,title,coverImage)
        // Ret code 4020 posts a LoginOutEvent on the app's event bus
        if (response.retCode == 4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
        response
    } catch (throwable: Throwable) {
        // Only the success path can post the logout event.
        ApiException.build(throwable).toResponse()
    }
}
