/*
 * Sends a report about a dynamic, with its text and picture URLs, through the repository and
 * returns the server's reply. Like the other calls in this package, it posts a logout event when
 * retCode is 4020.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal object DynamicReportCall {
    suspend operator fun invoke(
        model: DynamicViewModel,
        uid: Int,
        reportType: Int,
        sceneType: Int,
        dynamicId: Int,
        content: String,
        picUrlList: List<String>
    ): ResponseResult<Any?> {
        return try {
            // Each parameter is forwarded by name without checks, so an empty picUrlList or blank
            // content goes to the server as given.
            val result = model.repository.dynamicReport(
                uid = uid,
                reportType = reportType,
                sceneType = sceneType,
                dynamicId = dynamicId,
                content = content,
                picUrlList = picUrlList
            )
            // Code 4020 triggers a logout event
            if (result.retCode == 4020) {
                EventBus.getDefault().post(
                    LoginOutEvent(2, result.msg)
                )
            }
            result
        } catch (throwable: Throwable) {
            // Any thrown error is returned as an error ResponseResult.
            ApiException.build(throwable).toResponse()
        }
    }
}
