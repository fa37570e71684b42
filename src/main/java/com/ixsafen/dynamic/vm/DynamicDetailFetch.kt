/*
 * Loads one dynamic entry by dynamicId from the view model's repository, with the same retCode
 * 4020 event and error conversion as the configuration fetch.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.dynamic.DynamicListBean
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

/**
 * Fetches a single dynamic detail by dynamicId.
 */
internal class DynamicDetailFetch(
    private val viewModel: DynamicViewModel,
    private val dynamicId: String
) {

    /**
     * The id is fixed at construction, so each instance fetches one entry; the data type is
     * nullable, so callers must handle a missing entry.
     */
    suspend operator fun invoke(): ResponseResult<DynamicListBean?> {
        return try {
            val result = viewModel.repository.getDynamicDetail(dynamicId)
            if (result.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(2, result.msg))
            }
            result
        } catch (e: Throwable) {
            ApiException.build(e).toResponse()
        }
    }
}
