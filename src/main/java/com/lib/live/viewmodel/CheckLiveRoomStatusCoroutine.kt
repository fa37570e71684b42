/*
 * Asks the repository for the live room status of one id and returns that response, or an error
 * response built from the failure if the call throws.
 */
package com.lib.live.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
/**
 * Checks the live room status for an announcement application; failures become an error response.
 */
class CheckLiveRoomStatusCoroutine(private val viewModel: OfficialAnnouncementViewModel,
                                   private val id: Int) {

    suspend operator fun invoke() = try {
        viewModel.run {
            messageRepository.applyAnnounceCheckLiveRoomStatus(id)
        }.apply {
            // On retCode 4020 a LoginOutEvent is posted on the default EventBus, and the response
            // is still returned unchanged because apply yields its receiver.
            if (retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID,msg,LOGOUT_TYPE_REQUEST))
            }
        }
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
