/*
 * Changes the follow status toward a user through the view model's dynamic source. The status is
 * an Int passed unchecked, so dynamicUserFollow decides which values it accepts.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

class UserFollowRequest(private val model: DynamicViewModel) {

    /**
     * The call suspends until the request finishes, so it must be called from a coroutine or from
     * another suspend function.
     */
    suspend operator fun invoke(userId: Int,status:Int): ResponseResult<Any> {
        try {
            val response= model. dynamic. dynamicUserFollow(userId,status)
            // 4020: session ended, post a logout event
            if(response.retCode==  4020){
                EventBus.getDefault(). post(LoginOutEvent( LOGOUT_TYPE_INVALID, response.msg,LOGOUT_TYPE_REQUEST))
            }
            return response
        } catch (e: Throwable) {
            return ApiException.build(e). toResponse()
        }
    }
}
