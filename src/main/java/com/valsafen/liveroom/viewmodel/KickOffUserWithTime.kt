/*
 * Kicks targetUid out of roomId for the given kickTimeType and kickTime by passing all four values
 * on to the repository's kickOffUser, and returns its ResponseResult unchanged.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class KickOffUserWithTime(
    private val viewModel: LiveRoomViewModel,
    private val roomId: Int,
    private val targetUid: Int,
    private val kickTimeType: Int,
    private val kickTime: Int
) {
    suspend operator fun invoke(): ResponseResult<Any> {
        return try {
            // This is the same call KickOffUser makes, except that kickTime is passed through
            // instead of a fixed 0; a retCode of 4020 also posts a LoginOutEvent with the response
            // msg.
            viewModel.liveRoomRepository
                .kickOffUser(roomId, targetUid, kickTimeType, kickTime)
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
