/*
 * Checks a PK room by passing only roomInfo.roomId to the repository, returning its response and
 * converting failures into one.
 */
package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.main.RedAndBuleList
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
/**
 * The whole RedAndBuleList is kept, but invoke reads nothing from it except roomId.
 */
class CheckPkRoomContinuation(private val model: MainViewModel, private val roomInfo: RedAndBuleList) {
    suspend operator fun invoke(): ResponseResult<com.valsafen.network.business.entity.main.CheckPkRoom> {
        return try {
            model.mainRepository.checkPkRoom(roomInfo.roomId).apply {
                // A retCode of 4020 also posts a LoginOutEvent before the response is returned.
                if (retCode == 4020) {
                    EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, msg, LOGOUT_TYPE_REQUEST))
                }
            }
        } catch (e: Throwable) {
            ApiException.build(e).toResponse()
        }
    }
}
