package com.lib.live.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
/**
 * Clears the activity announcements; failures become an error response.
 */
class ClearActivityAnnounceCoroutine(private val viewModel: OfficialAnnouncementViewModel) {


    /**
     * Takes no arguments; the call and its failure handling match the other announcement calls.
     */
    suspend operator fun invoke() = try {
        viewModel.run {
            messageRepository.clearActivityAnnounce()
        }.apply {
            if (retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(2,msg,1))
            }
        }
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
