package com.lib.live.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
/**
 * Loads one page of official announcements; failures become an error response.
 */
class LoadAnnouncementListCoroutine(private val viewModel: OfficialAnnouncementViewModel, private val page: Int) {

    suspend operator fun invoke() = try {
        viewModel.run {
            // Page size is fixed at 15, so page alone selects which slice is fetched.
            messageRepository.getOfficialAnnouncementList(page, 15)
        }.apply {
            // Posts a LoginOutEvent but still returns the response.
            if (retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(2,msg,1))
            }
        }
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
