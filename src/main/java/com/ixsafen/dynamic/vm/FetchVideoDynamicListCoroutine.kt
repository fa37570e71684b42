/*
 * Fetches one page of 15 video dynamics through getDynamicList, with the type fixed to "video" and
 * both dynamicId and extraDynamicId forwarded. It then runs the shared 4020 logout broadcast and
 * converts any thrown error into an error response.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.dynamic.DynamicListBean
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
internal class FetchVideoDynamicListCoroutine(
    private val model: DynamicViewModel,
    private val dynamicId: String,
    private val extraDynamicId: String,
    private val pageNo: Int
) {
    suspend operator fun invoke(): ResponseResult<List<DynamicListBean>> {
        return try {
            // This call differs from FetchDynamicListCoroutine's general list, which always sends
            // "0" as the second argument, because here the caller's extraDynamicId goes in that
            // position.
            model.dynamic.getDynamicList(
                dynamicId,
                extraDynamicId,
                "video",
                pageNo,
                15,
            ).apply {
                // Code 4020 triggers a logout event
                if (retCode == 4020) {
                    EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, msg,LOGOUT_TYPE_REQUEST))
                }
            }
        }catch (e: Throwable) {
            // Failures are returned as a result value, never rethrown from this catch.
            ApiException.build(e).toResponse()
        }
    }
}
