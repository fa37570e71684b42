/*
 * Sends a like status for one announcement, passing announceId and status to the repository
 * exactly as given, and returns the repository response. Because invoke is an operator, callers
 * run the instance like a function from a coroutine.
 */
package com.lib.live.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
/**
 * Sends the like status of an announcement; failures become an error response.
 */
class LikeAnnounceCoroutine(private val viewModel: OfficialAnnouncementViewModel,
                            private val announceId: Int,
                            private val status: Int) {

    suspend operator fun invoke() = try {
        viewModel.run {
            messageRepository.activityAnnounceLike(announceId,status)
        }.apply {
            // Only a retCode of 4020 posts the LoginOutEvent, and every other code passes through
            // with no side effect.
            if (retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID,msg,LOGOUT_TYPE_REQUEST))
            }
        }
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
