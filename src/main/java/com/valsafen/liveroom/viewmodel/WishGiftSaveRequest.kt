/*
 * Saves wishInfo as the wish-gift data for roomId through the repository and returns its untyped
 * result. It also posts a LoginOutEvent on code 4020.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
/** 许愿礼物保存 */
class WishGiftSaveRequest(
    private val viewModel: LiveRoomViewModel,
    private val roomId: Int,
    private val wishInfo: String,
) {
    suspend fun invoke(): ResponseResult<Any> {
        return try {
            // wishInfo is passed on unchanged, with no parsing or validation here.
            val result = viewModel.liveRoomRepository.wishGiftSave(roomId, wishInfo)
            // 返回码 4020 时发送登出事件
            if (result.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
            }
            result
        } catch (e: Throwable) {
            // Errors thrown by the save or by the post come back as a ResponseResult.
            ApiException.build(e).toResponse()
        }
    }
}
