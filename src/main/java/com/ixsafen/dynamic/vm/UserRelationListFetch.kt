/*
 * Loads one page of user relation entries for the path and keyword given at construction, with the
 * same retCode 4020 event and error conversion as the other fetches.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.dynamic.DynamicFriendSelectBean
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

/**
 * Fetches a page of user relation entries for the given path and keyword.
 */
internal class UserRelationListFetch(
    private val viewModel: DynamicViewModel,
    private val urlPathString: String,
    private val pageNo: Int,
    private val keyword: String
) {

    suspend operator fun invoke(): ResponseResult<List<DynamicFriendSelectBean>?> {
        return try {
            // The path string goes straight to the repository, so the caller chooses which
            // relation list is queried; page and keyword are passed along unchanged.
            val result = viewModel.repository.getUserRelationInfoList(urlPathString, pageNo, 15, keyword)
            if (result.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(2, result.msg))
            }
            result
        } catch (e: Throwable) {
            ApiException.build(e).toResponse()
        }
    }
}
