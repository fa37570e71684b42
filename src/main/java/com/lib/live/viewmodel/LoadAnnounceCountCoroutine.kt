package com.lib.live.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
/**
 * Loads the activity announcement count; failures become an error response.
 */
class LoadAnnounceCountCoroutine(private val viewModel: OfficialAnnouncementViewModel) {

    /**
     * Failures become an error response value rather than an exception, so callers check the
     * response instead of catching.
     */
    suspend operator fun invoke() = try {
        viewModel.run {
            messageRepository.getActivityAnnounceCount()
        }.apply {
            if (retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(2,msg,1))
            }
        }
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
