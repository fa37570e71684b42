/*
 * Requests download data for a dynamic's video and returns a ResponseResult of
 * DynamicVideoDownloadBean from the view model's dynamic source.
 */
package com.ixsafen.dynamic.vm

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.dynamic.DynamicVideoDownloadBean
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

class VideoDownloadRequest(private val model: DynamicViewModel) {

    suspend operator fun invoke(dynamicId:String): ResponseResult<DynamicVideoDownloadBean> {
        try {
            // The dynamicId here is a String, unlike the Int ids in SendGiftRequest and
            // VoteRequest.
            val response= model. dynamic. dynamicVideoDownload(dynamicId)
            // 4020: session ended, post a logout event
            if(response.retCode==  4020){
                EventBus.getDefault(). post(LoginOutEvent( LOGOUT_TYPE_INVALID, response.msg,LOGOUT_TYPE_REQUEST))
            }
            return response
        } catch (e: Throwable) {
            // On a thrown error, the caller gets a ResponseResult built by ApiException and no
            // logout event is posted, since only a returned 4020 triggers one.
            return ApiException.build(e). toResponse()
        }
    }
}
