/*
 * Fetches one page of the blocked dynamic list through the view model's dynamic source. It posts a
 * logout event when the session-ended code comes back, and it turns any thrown error into a failed
 * ResponseResult.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.dynamic.DynamicListBean
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

class BlockedListRequest(private val model: DynamicViewModel) {

    suspend operator fun invoke(pageNo: Int): ResponseResult<List<DynamicListBean>> {
        try {
            // The second argument is fixed at 15, so callers choose only pageNo.
            val response= model. dynamic. getDynamicBlockedList(pageNo, 15)
            // 4020: session ended, post a logout event
            if(response.retCode==  4020){
                EventBus.getDefault(). post(LoginOutEvent( LOGOUT_TYPE_INVALID, response.msg,LOGOUT_TYPE_REQUEST))
            }
            // The response is returned even after the event is posted, so the caller still sees
            // the 4020 result.
            return response
        } catch (e: Throwable) {
            return ApiException.build(e). toResponse()
        }
    }
}
