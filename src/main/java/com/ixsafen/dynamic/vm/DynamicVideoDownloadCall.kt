/*
 * Requests the download data for a dynamic's video and returns it in the reply. The body is
 * nullable, and a 4020 retCode also posts a logout event.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.dynamic.DynamicVideoDownloadBean
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal object DynamicVideoDownloadCall {
    suspend operator fun invoke(
        model: DynamicViewModel,
        dynamicId: String
    ): ResponseResult<DynamicVideoDownloadBean?> {
        return try {
            val result = model.repository.dynamicVideoDownload(dynamicId)
            // Code 4020 triggers a logout event
            if (result.retCode == 4020) {
                EventBus.getDefault().post(
                    LoginOutEvent(2, result.msg)
                )
            }
            // Callers must null-check the bean even on success, since the declared type allows
            // null.
            result
        } catch (throwable: Throwable) {
            // A thrown error yields an error ResponseResult in place of a download bean.
            ApiException.build(throwable).toResponse()
        }
    }
}
