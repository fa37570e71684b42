/*
 * Fetches one page of 15 notifications for a category string derived from typeStatus. It posts a
 * LoginOutEvent when the server returns 4020 and converts any thrown error into an error response,
 * so invoke hands back a result in every handled case.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.dynamic.DynamicNotifyBean
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
internal class FetchDynamicNotifyListCoroutine(
    private val typeStatus: Int,
    private val model: DynamicViewModel,
    private val pageNo: Int
) {
    suspend operator fun invoke(): ResponseResult<List<DynamicNotifyBean>> {
        return try {
            // Only values 1 to 4 select a specific category: 1 like, 2 comment, 3 at and 4 reward.
            // Zero, negatives and anything above 4 all request "all".
            val type = when (typeStatus) {
                1 -> {
                    "like"
                }
                2 -> {
                    "comment"
                }
                3 -> {
                    "at"
                }
                4 -> {
                    "reward"
                }
                else -> {
                    "all"
                }
            }
            // pageNo passes through unchanged, while the page size is fixed at 15, the same as the
            // list fetchers in this package.
            model.dynamic.getDynamicNotifyList(
                type,
                pageNo,
                15,
            ).apply {
                // Code 4020 triggers a logout event
                if (retCode == 4020) {
                    EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, msg,LOGOUT_TYPE_REQUEST))
                }
            }
        }catch (e: Throwable) {
            ApiException.build(e).toResponse()
        }
    }
}
