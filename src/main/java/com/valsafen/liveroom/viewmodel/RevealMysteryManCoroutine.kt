/*
 * Calls mineRepository.mysteryManReveal for the room id fixed at construction. It uses the same
 * 4020 logout broadcast and throw-to-result conversion as the other wrappers, so a caller needs
 * one instance per room id.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
internal class RevealMysteryManCoroutine(
    private val viewModel: LiveRoomViewModel,
    private val roomId: Int
) {
    suspend operator fun invoke():ResponseResult<Any> {
        return try {
            val result = viewModel.mineRepository.mysteryManReveal(roomId)
            // 返回码 4020 时发送登出事件
            if(result.retCode == 4020){
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID,result.msg,LOGOUT_TYPE_REQUEST))
            }
            // The result is returned whatever its code, so callers also receive the 4020 response.
            result
        }catch (e:Throwable){
            ApiException.build(e).toResponse()
        }
    }
}
