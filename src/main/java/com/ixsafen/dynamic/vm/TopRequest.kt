/*
 * Sets or clears the top flag of a dynamic through the view model's dynamic source. The Boolean
 * top is forwarded as is, and the payload is typed Any because the result body is not read here.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

class TopRequest(private val model: DynamicViewModel) {

    suspend operator fun invoke(dynamicId: String,top:Boolean): ResponseResult<Any> {
        try {
            val response= model. dynamic. dynamicTop(dynamicId,top)
            // 4020: session ended, post a logout event
            if(response.retCode==  4020){
                EventBus.getDefault(). post(LoginOutEvent( LOGOUT_TYPE_INVALID, response.msg,LOGOUT_TYPE_REQUEST))
            }
            // The response comes back unchanged whatever its retCode.
            return response
        } catch (e: Throwable) {
            return ApiException.build(e). toResponse()
        }
    }
}
