/*
 * Sends a subscription status for one announcement, forwarding announceId and status unchanged,
 * and returns either the repository response or an error response built from a thrown failure.
 */
package com.lib.live.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
/**
 * Sends the subscription status of an announcement; failures become an error response.
 */
class SubscribeAnnounceCoroutine(private val viewModel: OfficialAnnouncementViewModel,
                                 private val announceId: Int,
                                 private val status: Int
) {

    /**
     * As a suspend operator, invoke is called on the instance like a function from a coroutine and
     * stays suspended for as long as the repository call does.
     */
    suspend operator fun invoke() = try {
        viewModel.run {
            messageRepository.activityAnnounceSub(announceId,status)
        }.apply {
            if (retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID,msg,LOGOUT_TYPE_REQUEST))
            }
        }
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
