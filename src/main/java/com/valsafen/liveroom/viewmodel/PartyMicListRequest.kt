/*
 * Fetches the mic user list for one room through the repository from
 * PartyLiveViewModel.repositoryOf, and returns a ResponseResult<List<MicUser>>. A retCode of 4020
 * also triggers a LoginOutEvent on the default EventBus.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.MicUser
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

/**
 * partyMicList API 请求类
 */
class PartyMicListRequest(
    private val viewModel: PartyLiveViewModel,
    private val roomId: Int
) {
    suspend fun execute(): ResponseResult<List<MicUser>> {
        return try {
            val repository = PartyLiveViewModel.repositoryOf(viewModel)
            val r = repository.partyMicList(roomId)
            if (r.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(2, r.msg, 1))
            }
            r
        } catch (e: Throwable) {
            // Errors are converted to a response, so callers check retCode instead of catching
            // exceptions.
            ApiException.build(e).toResponse()
        }
    }
}
