/*
 * Kicks targetUid out of roomId through the repository's kickOffUser, always passing 0 as the
 * fourth argument, and returns the ResponseResult; a retCode of 4020 also posts a LoginOutEvent,
 * and exceptions turn into a response.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class KickOffUser(
    private val viewModel: LiveRoomViewModel,
    private val roomId: Int,
    private val targetUid: Int,
    private val kickTimeType: Int
) {
    suspend operator fun invoke(): ResponseResult<Any> {
        return try {
            // KickOffUserWithTime calls this same repository method with its own kickTime where
            // this class passes 0, so the two classes differ only in that argument.
            viewModel.liveRoomRepository
                .kickOffUser(roomId, targetUid, kickTimeType, 0)
                .also { result ->
                    if (result.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
                    }
                }
        } catch (e: Throwable) {
            // Failures become an error response instead of propagating
            ApiException.build(e).toResponse()
        }
    }
}
