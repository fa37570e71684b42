/*
 * Sends a gift count on a dynamic through the view model's dynamic source and hands back the raw
 * ResponseResult. It uses the same 4020 logout check and error wrapping as the other request
 * classes here.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

class SendGiftRequest(private val model: DynamicViewModel) {

    suspend operator fun invoke(dynamicId: Int,giftId:Int,num:Int): ResponseResult<Any> {
        try {
            val response= model. dynamic. dynamicSendGift(dynamicId,giftId,num)
            // 4020: session ended, post a logout event
            if(response.retCode==  4020){
                EventBus.getDefault(). post(LoginOutEvent( LOGOUT_TYPE_INVALID, response.msg,LOGOUT_TYPE_REQUEST))
            }
            // A 4020 response still reaches the caller after the logout event, so the caller sees
            // the failure code too.
            return response
        } catch (e: Throwable) {
            return ApiException.build(e). toResponse()
        }
    }
}
