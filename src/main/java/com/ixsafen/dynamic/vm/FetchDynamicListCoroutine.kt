/*
 * Loads one page of 15 dynamics from one of three endpoints, chosen by uid and extraType. The
 * general list takes a feed string mapped from typeStatus. The user and family lists ignore that
 * string. The chosen call's result gets the shared 4020 logout check, and any thrown error becomes
 * an error response.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.dynamic.DynamicListBean
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
internal class FetchDynamicListCoroutine(
    private val typeStatus: Int,
    private val uid: Int,
    private val extraType: Int,
    private val model: DynamicViewModel,
    private val dynamicId: String,
    private val pageNo: Int
) {
    suspend operator fun invoke(): ResponseResult<List<DynamicListBean>> {
        return try {
            // Example: typeStatus 2 gives "recommend", while 3 or any unlisted value such as 7
            // falls through to "follow". Only 0 gives "all".
            val type = when (typeStatus) {
                1 -> "video"
                2 -> "recommend"
                4 -> "event"
                0 -> "all"
                else -> "follow"
            }
            // A non-zero uid loads a user's or a family's list, otherwise the general list
            if (uid != 0) {
                // Example: uid 42 with extraType 1 requests user 42's list, and uid 42 with
                // extraType 2 or any other value requests family 42's list.
                if (extraType == 1) {
                    model.dynamic.getUserDynamicList(
                        dynamicId,
                        uid,
                        pageNo,
                        15,
                    )
                } else {
                    model.dynamic.getFamilyDynamicList(
                        dynamicId,
                        uid,
                        pageNo,
                        15,
                    )
                }
            } else {
                // The second argument is the fixed string "0", where the video fetcher passes its
                // extraDynamicId instead.
                model.dynamic.getDynamicList(
                    dynamicId,
                    "0",
                    type,
                    pageNo,
                    15,
                )
            }.apply {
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
