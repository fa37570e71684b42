/*
 * Loads the list of live labels through the live room repository and returns the response as
 * received. Thrown errors are converted to a response. A 4020 ret code additionally posts a
 * LoginOutEvent before returning.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.liveroom.LiveLabel
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal class LiveLabelsFetcher(private val viewModel: LiveRoomViewModel) {
    /**
     * The call needs no arguments, so one instance can be invoked repeatedly and each call makes a
     * new request.
     */
    suspend operator fun invoke(): ResponseResult<List<LiveLabel>> {
        return try {
            val result = viewModel.liveRoomRepository.getLiveLabels()
            // Ret code 4020 posts a logout event
            if (result.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
            }
            result
        } catch (throwable: Throwable) {
            ApiException.build(throwable).toResponse()
        }
    }
}
