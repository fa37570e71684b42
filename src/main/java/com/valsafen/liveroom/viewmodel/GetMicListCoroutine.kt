/*
 * Wraps the repository's getMicList call for one room as a suspend object that is invoked like a
 * function. It returns the server's ResponseResult unchanged and turns anything thrown into a
 * ResponseResult through ApiException.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.liveroom.MicUser
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
internal class GetMicListCoroutine(
    private val viewModel: LiveRoomViewModel,
    private val roomId: Int
) {
    suspend operator fun invoke():ResponseResult<List<MicUser>> {
        return try {
            val result = viewModel.liveRoomRepository.getMicList(roomId)
            // 返回码 4020 时发送登出事件
            if(result.retCode == 4020){
                // Posting is only a side effect, because the 4020 result is still returned to the
                // caller below.
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID,result.msg,LOGOUT_TYPE_REQUEST))
            }
            result
        }catch (e:Throwable){
            ApiException.build(e).toResponse()
        }
    }
}
