/*
 * Loads one page of dynamic entries, choosing between one user's list and a tab-based list, then
 * applies the shared retCode 4020 event and error conversion.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.dynamic.DynamicListBean
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

/**
 * Fetches the dynamic list, or one user's list when uid is non-zero, under the given tab and page.
 */
internal class DynamicListFetch(
    private val typeStatus: Int,
    private val uid: Int,
    private val viewModel: DynamicViewModel,
    private val dynamicId: String,
    private val pageNo: Int
) {

    suspend operator fun invoke(): ResponseResult<List<DynamicListBean>?> {
        return try {
            // Maps the tab to a query string: 1 gives "recommend", 2 gives "follow", and any other
            // value, including 0 or negatives, gives "all".
            val type = when (typeStatus) {
                1 -> "recommend"
                2 -> "follow"
                else -> "all"
            }
            // A non-zero uid selects the user list and typeStatus is then ignored; for example uid
            // 0 with typeStatus 2 requests the "follow" list.
            val result = if (uid != 0) {
                viewModel.repository.getUserDynamicList(dynamicId, uid, pageNo, 15)
            } else {
                viewModel.repository.getDynamicList(dynamicId, type, pageNo, 15)
            }
            if (result.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(2, result.msg))
            }
            result
        } catch (e: Throwable) {
            ApiException.build(e).toResponse()
        }
    }
}
