/*
 * Fetches the banner list through the view model's repository and returns it as a ResponseResult,
 * converting failures instead of throwing them.
 */
package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
class BannerListContinuation(private val model: MainViewModel) {
    suspend operator fun invoke(): ResponseResult<List<com.valsafen.network.business.entity.main.MainBanner>> {
        return try {
            model.mainRepository.getBannerList().apply {
                // On retCode 4020 a LoginOutEvent is posted, but the list response is still
                // returned unchanged.
                if (retCode == 4020) {
                    EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, msg, LOGOUT_TYPE_REQUEST))
                }
            }
        } catch (e: Throwable) {
            // Errors from the call or the post are caught and turned into a response.
            ApiException.build(e).toResponse()
        }
    }
}
