/*
 * Loads one page of dynamic notifications for the tab chosen by typeStatus, posting a
 * LoginOutEvent on retCode 4020 and turning thrown errors into a ResponseResult.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.dynamic.DynamicNotifyBean
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

/**
 * Fetches the dynamic notification list (like/comment/at/reward) under the given tab and page.
 */
internal class DynamicNotifyListFetch(
    private val typeStatus: Int,
    private val viewModel: DynamicViewModel,
    private val pageNo: Int
) {

    suspend operator fun invoke(): ResponseResult<List<DynamicNotifyBean>?> {
        return try {
            // Tabs 1 to 4 map to "like", "comment", "at" and "reward"; anything else, such as 0 or
            // 5, falls back to "all".
            val type = when (typeStatus) {
                1 -> "like"
                2 -> "comment"
                3 -> "at"
                4 -> "reward"
                else -> "all"
            }
            // As in the other fetches here, the fixed value 15 is passed after the page number.
            val result = viewModel.repository.getDynamicNotifyList(type, pageNo, 15)
            if (result.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(2, result.msg))
            }
            result
        } catch (e: Throwable) {
            ApiException.build(e).toResponse()
        }
    }
}
