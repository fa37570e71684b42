/*
 * Fetches Zego token data for a room and stream on the IO dispatcher, then publishes it through
 * _zgTokenLiveData. Nothing is returned, so observers of that LiveData get the result. A failed or
 * empty response posts nothing.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.ZegoTokenResponse
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
/**
 * 获取 zego token
 */
suspend fun LiveRoomViewModel.RequestZegoToken(
    renew: Boolean,
    roomId: Int,
    streamId: String
) {
    // Both the repository call and the 4020 check run on the IO dispatcher, and errors are folded
    // into a response rather than thrown.
    val response = withContext(Dispatchers.IO) {
        try {
            // The fourth argument is read from shared LiveRoomCacheInfo at call time, so it
            // reflects whatever voiceVideoType is cached then.
            val retList = liveRoomRepository.getZegoCDNInfo(
                roomId,
                streamId,
                2,
                LiveRoomCacheInfo.voiceVideoType
            )
            // 4020: the session is no longer valid, ask for a logout
            if (retList.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, retList.msg, LOGOUT_TYPE_REQUEST))
            }

            return@withContext retList
        } catch (e: Throwable) {
            return@withContext ApiException.build(e).toResponse()
        }
    }
    // Only a REQUEST_SUCCESS response with non-null data reaches observers. Any other code, 4020
    // included, ends the call silently.
    if (response.retCode == REQUEST_SUCCESS && response.data != null) {
        (response.data as ZegoTokenResponse).renew = renew
        // postValue is used because this function may resume off the main thread. The renew flag
        // set just above travels with the posted token.
        _zgTokenLiveData.postValue(response.data!!)
    }
}
