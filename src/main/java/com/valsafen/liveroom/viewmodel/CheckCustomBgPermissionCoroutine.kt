/*
 * Calls checkCustomBgPermission for a room and returns its Boolean-typed ResponseResult, posting a
 * LoginOutEvent first when retCode is 4020.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class CheckCustomBgPermissionCoroutine(private val viewModel: ChatRoomViewModel, private val roomId: Int) {

    suspend operator fun invoke(): ResponseResult<Boolean> {
        return try {
            val result: ResponseResult<Boolean> = viewModel.chatRoomRepository.checkCustomBgPermission(roomId)
            try {
                if (result.retCode == 4020) {
                    EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
                    return result
                }
                result
            } catch (th: Throwable) {
                // An error thrown while checking the code or posting the event is converted the
                // same way as a failed request.
                return ApiException.build(th).toResponse()
            }
        } catch (th: Throwable) {
            // Exceptions from the request are wrapped by ApiException.build into a ResponseResult
            // of the same Boolean type.
            ApiException.build(th).toResponse()
        }
    }
}
