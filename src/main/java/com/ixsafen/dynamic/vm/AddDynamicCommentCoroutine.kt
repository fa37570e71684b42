/*
 * Posts a new comment, with its at-uid list and content, on one dynamic id through the model's
 * dynamic source. It returns the server's ResponseResult itself, after posting a LoginOutEvent on
 * the default EventBus when the code is 4020.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
internal class AddDynamicCommentCoroutine(
    private val model: DynamicViewModel,
    private val dynamicId: String,
    private val atUidList: String,
    private val content: String
) {
    suspend operator fun invoke(): ResponseResult<String> {
        return try {
            model.dynamic.dynamicCommentAdd(
                dynamicId, atUidList, content
            ).apply {
                // Code 4020 triggers a logout event
                if (retCode == 4020) {
                    EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, msg,LOGOUT_TYPE_REQUEST))
                }
            }
        }catch (t: Throwable) {
            // Any Throwable from the request or the check is turned into a result instead of being
            // rethrown, so callers only need to inspect the returned value.
            ApiException.build(t).toResponse()
        }
    }
}
