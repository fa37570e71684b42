/*
 * Fetches the activity announcement count through the view model's repository and returns the
 * response, with the same 4020 check and error conversion as the other announcement calls.
 */
package com.lib.live.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
/**
 * Loads the activity announcement count; failures become an error response.
 */
class LoadAnnounceCountCoroutine(private val viewModel: OfficialAnnouncementViewModel) {

    suspend operator fun invoke() = try {
        // run makes messageRepository resolve against the view model, so the call uses the
        // repository that view model holds.
        viewModel.run {
            messageRepository.getActivityAnnounceCount()
        }.apply {
            if (retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID,msg,LOGOUT_TYPE_REQUEST))
            }
        }
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
