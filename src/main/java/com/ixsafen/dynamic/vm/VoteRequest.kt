/*
 * Submits a vote on a dynamic by forwarding voteType and voteNum to the view model's dynamic
 * source. It then applies the shared 4020 logout check and the conversion of exceptions into
 * responses.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

class VoteRequest(private val model: DynamicViewModel) {

    suspend operator fun invoke(dynamicId: Int,voteType:Int,voteNum:Int): ResponseResult<Any> {
        try {
            // Only retCode 4020 is treated specially; every other code, success or not, flows back
            // to the caller untouched.
            val response= model. dynamic. dynamicSendVote(dynamicId,voteType,voteNum)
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
