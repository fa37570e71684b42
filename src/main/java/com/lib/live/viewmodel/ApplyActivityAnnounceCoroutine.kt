/*
 * Submits an activity announcement application by forwarding all eight stored request values to
 * the repository that the view model holds. Callers build the object first and then run it with a
 * plain call. invoke checks the response for retCode 4020 and turns any thrown failure into a
 * response value.
 */
package com.lib.live.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus
/**
 * Submits an activity announcement application; failures become an error response.
 */
class ApplyActivityAnnounceCoroutine(private val viewModel: OfficialAnnouncementViewModel,
                                     private val announceId: Int,
                                     private val path: String,
                                     private val title: String,
                                     private val content: String,
                                     private val startTime: String,
                                     private val endTime: String,
                                     private val uploadType: Int,
                                     private val amount: Int) {

    /**
     * The try is an expression, so the result is either the repository response or the converted
     * error response.
     */
    suspend operator fun invoke() = try {
        viewModel.run {
            messageRepository.applyActivityAnnounce(announceId,path,title,content,startTime,endTime,uploadType,amount)
        }.apply {
            if (retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID,msg,LOGOUT_TYPE_REQUEST))
            }
        }
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
