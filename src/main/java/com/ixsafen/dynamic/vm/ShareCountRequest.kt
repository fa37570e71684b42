/*
 * Reports a share of a dynamic, passing dynamicId, shareType and num unchecked to the view model's
 * dynamic source, with the same 4020 logout check and error wrapping as the other requests.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

class ShareCountRequest(private val model: DynamicViewModel) {

    suspend operator fun invoke(dynamicId: Int,shareType:Int,num:Int): ResponseResult<Any> {
        try {
            val response= model. dynamic. dynamicShareCount(dynamicId,shareType,num)
            // 4020: session ended, post a logout event
            if(response.retCode==  4020){
                EventBus.getDefault(). post(LoginOutEvent( LOGOUT_TYPE_INVALID, response.msg,LOGOUT_TYPE_REQUEST))
            }
            return response
        } catch (e: Throwable) {
            // Any Throwable becomes a ResponseResult through ApiException, so invoke reports
            // failure as a value that the caller inspects.
            return ApiException.build(e). toResponse()
        }
    }
}
