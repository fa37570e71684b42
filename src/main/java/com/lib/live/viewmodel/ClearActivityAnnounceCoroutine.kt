/*
 * Clears the activity announcements through the view model's repository, needs nothing but the
 * view model, and returns the response or the failure converted into one.
 */
package com.lib.live.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
/**
 * Clears the activity announcements; failures become an error response.
 */
class ClearActivityAnnounceCoroutine(private val viewModel: OfficialAnnouncementViewModel) {


    suspend operator fun invoke() = try {
        viewModel.run {
            messageRepository.clearActivityAnnounce()
        }.apply {
            if (retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID,msg,LOGOUT_TYPE_REQUEST))
            }
        }
    } catch (e: Throwable) {
        // Any Throwable thrown in the try block ends up here, so callers get an error response
        // instead of an exception.
        ApiException.build(e).toResponse()
    }
}
