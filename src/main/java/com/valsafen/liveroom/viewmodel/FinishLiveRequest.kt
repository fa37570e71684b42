/*
 * Ends the live session for roomId by calling finishLive with targetUid, type and the PK invite id
 * held in LiveRoomCacheInfo, and returns the resulting CurrentLiveData response.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.liveroom.CurrentLiveData
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
/** 结束直播 */
class FinishLiveRequest(
    private val viewModel: LiveRoomViewModel,
    private val roomId: Int,
    private val targetUid: Int,
    private val type: Int,
) {
    suspend fun invoke(): ResponseResult<CurrentLiveData> {
        return try {
            // The invite id is read from the shared cache when invoke runs, not at construction. A
            // value set between creating and invoking the request is the one that gets sent.
            val pkInviteId = LiveRoomCacheInfo.pkInviteId
            val result = viewModel.liveRoomRepository.finishLive(roomId, targetUid, type, pkInviteId)
            // 返回码 4020 时发送登出事件
            if (result.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
            }
            result
        } catch (e: Throwable) {
            // Errors become a ResponseResult here. The 4020 logout check runs only on a returned
            // result, not on this path.
            ApiException.build(e).toResponse()
        }
    }
}
