/*
 * Sends an adPartyCancel request for a room and entry id, and returns a ResponseResult<Any>. On
 * retCode 4020 it also posts a LoginOutEvent, and any Throwable is turned into a response through
 * ApiException.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

/**
 * adPartyCancel API 请求类
 */
class AdPartyCancelRequest(
    private val viewModel: PartyLiveViewModel,
    private val roomId: Int,
    private val id: Int
) {
    suspend fun execute(): ResponseResult<Any> {
        return try {
            val repository = PartyLiveViewModel.repositoryOf(viewModel)
            val r = liveRoomRepository.adPartyCancel(roomId, id)
            if (r.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(2, r.msg, 1))
            }
            r
        } catch (e: Throwable) {
            // Failures come back as a response built from the caught error, so callers inspect
            // retCode instead of catching.
            ApiException.build(e).toResponse()
        }
    }
}
