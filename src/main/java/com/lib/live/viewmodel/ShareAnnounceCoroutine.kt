/*
 * Reports a share of one announcement by passing announceId and number to the repository, then
 * returns its response; a thrown failure is returned as an error response instead.
 */
package com.lib.live.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
/**
 * Reports a share of an announcement; failures become an error response.
 */
class ShareAnnounceCoroutine(private val viewModel: OfficialAnnouncementViewModel,
                             private val announceId: Int,
                             private val number: Int) {

    suspend operator fun invoke() = try {
        viewModel.run {
            messageRepository.activityAnnounceShare(announceId,number)
        }.apply {
            // The event is posted before invoke returns, since apply runs its block before
            // yielding the response.
            if (retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID,msg,LOGOUT_TYPE_REQUEST))
            }
        }
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
