/*
 * Loads the dynamic configuration from the view model's repository in one suspend call, posting a
 * LoginOutEvent when retCode is 4020 and turning any thrown error into a ResponseResult.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.dynamic.DynamicConfigBean
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

/**
 * Fetches the dynamic configuration.
 */
internal class DynamicConfigFetch(private val viewModel: DynamicViewModel) {

    suspend operator fun invoke(): ResponseResult<DynamicConfigBean> {
        return try {
            val result = viewModel.repository.getDynamicConfig()
            // Posting the event is a side effect only; the same result is still returned to the
            // caller.
            if (result.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(2, result.msg))
            }
            result
        } catch (e: Throwable) {
            ApiException.build(e).toResponse()
        }
    }
}
