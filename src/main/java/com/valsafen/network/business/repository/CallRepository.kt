/*
 * Adapts voice and video call actions to CallService. Write actions put their arguments into a
 * JsonObject, turn it into a body through BaseRepository.buildRequestBody, and pass it to the
 * matching service method. Lookups forward their arguments as plain parameters. The call order id
 * oid links every action after creation to one call. No state is kept between calls, and each
 * method returns the service's ResponseResult unchanged.
 */
package com.valsafen.network.business.repository

import com.valsafen.network.business.entity.call.CallData
import com.valsafen.network.business.entity.call.CallHotCountry
import com.valsafen.network.business.entity.call.CallTabUserInfo
import com.valsafen.network.business.entity.call.CallUserInfo
import com.valsafen.network.business.entity.call.CreateCallInfo
import com.valsafen.network.business.entity.call.PickupInfo
import com.valsafen.network.business.entity.call.ZegoToken
import com.valsafen.network.business.service.CallService
import com.valsafen.network.core.ResponseResult
import com.google.gson.JsonObject

/**
 * @description voip通话
 */
class CallRepository(private val callService: CallService) : BaseRepository() {
    /**
     * 取消通话
     */
    suspend fun cancelCall(oid: Int): ResponseResult<Any> {
        // Only the order id is sent, so for oid 42 the body is {"oid":42}.
        val params = JsonObject()
        params.addProperty("oid", oid)
        return callService.cancelCall(buildRequestBody(params))
    }
    /**
     * 创建通话
     */
    suspend fun createCall(targetUid: Int,streamId:String,voiceVideoType:Int): ResponseResult<CreateCallInfo> {
        // The string keys are what goes over the wire. Renaming a Kotlin parameter leaves the
        // request unchanged, but editing a key string changes what the service receives.
        val params = JsonObject()
        params.addProperty("targetUid", targetUid)
        params.addProperty("streamId", streamId)
        params.addProperty("voiceVideoType", voiceVideoType)
        return callService.createCall(buildRequestBody(params))
    }
    /**
     * 获取常用国家列表
     */
    suspend fun getCallCountry(): ResponseResult<List<CallHotCountry>> {
        return callService.getCallCountry()
    }
    /**
     * 获取通话信息
     */
    suspend fun getCallData(oid: Int): ResponseResult<CallData> {
       return callService.getCallData(oid)
    }
    /**
     * 获取拨打列表top3
     */
    suspend fun getCallTabTop3(): ResponseResult<List<CallTabUserInfo>> {
        return callService.getCallTabTop3()
    }
    /**
     * 获取拨打信息
     */
    suspend fun getCallUserInfo(targetUid: Int): ResponseResult<CallUserInfo> {
        return callService.getCallUserInfo(targetUid)
    }
    /**
     * sid, page and size are passed to getCallList in the same order and are not checked here, so
     * paging bounds are up to the caller.
     */
    suspend fun getTabCallList(sid: String, page: Int, size: Int): ResponseResult<List<CallTabUserInfo>> {
        return callService.getCallList(sid, page, size)
    }
    /**
     * 获取zegoToken
     */
    suspend fun getZgToken(roomId: String, voiceVideoType: Int): ResponseResult<ZegoToken> {
        // roomId and voiceVideoType are passed straight through as arguments rather than wrapped
        // in a JSON body.
        return callService.getZgToken(roomId, voiceVideoType)
    }
    /**
     * 挂断
     */
    suspend fun hangupCall(oid: Int): ResponseResult<Any> {
        val params = JsonObject()
        params.addProperty("oid", oid)
        return callService.hangupCall(buildRequestBody(params))
    }

    /**
     * 关闭麦克风
     */
    suspend fun muteAudio(oid: Int,type:Int): ResponseResult<Any> {
        // type is forwarded next to oid without checks. muteCamera builds the same two-key body
        // for its own endpoint.
        val params = JsonObject()
        params.addProperty("oid", oid)
        params.addProperty("type", type)
        return callService.muteAudio(buildRequestBody(params))
    }

    /**
     * 关闭摄像头
     */
    suspend fun muteCamera(oid: Int,type:Int): ResponseResult<Any> {
        val params = JsonObject()
        params.addProperty("oid", oid)
        params.addProperty("type", type)
        return callService.muteCamera(buildRequestBody(params))
    }

    /**
     * 接听
     */
    suspend fun pickupCall(oid: Int,streamId:String): ResponseResult<PickupInfo> {
        // The caller's streamId is sent with the oid, and the result is typed as PickupInfo.
        val params = JsonObject()
        params.addProperty("oid", oid)
        params.addProperty("streamId", streamId)
        return callService.pickupCall(buildRequestBody(params))
    }
    /**
     * 成功拉流
     */
    suspend fun playSuccess(oid: Int,streamId:String,pullStreamTime:Long): ResponseResult<Any> {
        val params = JsonObject()
        params.addProperty("oid", oid)
        params.addProperty("streamId", streamId)
        // pullStreamTime is a Long, so addProperty stores it as a JSON number; for example, 1500
        // becomes "pullStreamTime":1500.
        params.addProperty("pullStreamTime", pullStreamTime)
        return callService.playSuccess(buildRequestBody(params))
    }

    /**
     * 拒接
     */
    suspend fun refuseCall(oid: Int): ResponseResult<Any> {
        val params = JsonObject()
        params.addProperty("oid", oid)
        return callService.refuseCall(buildRequestBody(params))
    }
    /**
     * 上报
     */
    suspend fun reportError(oid: Int): ResponseResult<Any> {
        // Only the oid goes into the body; no error detail is attached.
        val params = JsonObject()
        params.addProperty("oid", oid)
        return callService.reportError(buildRequestBody(params))
    }

}
