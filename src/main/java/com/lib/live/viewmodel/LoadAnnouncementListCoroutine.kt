/*
 * Loads one page of official announcements for the given page number and returns the repository
 * response, or a converted error response when the call throws.
 */
package com.lib.live.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
/**
 * Loads one page of official announcements; failures become an error response.
 */
class LoadAnnouncementListCoroutine(private val viewModel: OfficialAnnouncementViewModel, private val page: Int) {

    suspend operator fun invoke() = try {
        viewModel.run {
            // The page size is fixed at 15 here, since the constructor takes only the page number,
            // so a different size means changing this argument.
            messageRepository.getOfficialAnnouncementList(page, 15)
        }.apply {
            if (retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID,msg,LOGOUT_TYPE_REQUEST))
            }
        }
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
