/*
 * Files a report against a family and target user, with a report type, text and picture URLs, and
 * returns the API response. A retCode of 4020 broadcasts a logout event, and thrown errors are
 * returned as a result.
 */
package com.valsafen.mine.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
/**
 * 家族举报 Action
 */
internal class FamilyReportAction(
    private val viewModel: FamilyViewModel,
    private val targetUid: Int,
    private val familyId: Int,
    private val reportType: Int,
    private val content: String,
    private val picUrlList: List<String>
) {
    suspend operator fun invoke(): ResponseResult<Any?> = try {
        // All six values, including picUrlList, go to familyReport in this order without any
        // checks, so an empty list is sent as it is.
        viewModel.family.familyReport(targetUid, familyId, reportType, content, picUrlList).apply {
            if (retCode == 4020) {
                // The event goes through the default EventBus, so any subscriber to LoginOutEvent
                // receives it while this call still returns the response.
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, msg, LOGOUT_TYPE_REQUEST))
            }
        }
    } catch (e: Throwable) {
        // A failure anywhere in the report call comes back as a ResponseResult from ApiException.
        ApiException.build(e).toResponse()
    }
}
