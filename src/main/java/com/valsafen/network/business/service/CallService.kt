/*
 * Declares the Retrofit endpoints for one-to-one calls: token, anchor lists, creation, pickup,
 * hangup, cancel, refuse, mute and error or flow reporting. Each path comes from a constant in
 * CallServiceKt. GET methods send their arguments as query parameters. POST methods take a
 * RequestBody that the caller must already have built with the fields the server expects. Results
 * arrive wrapped in ResponseResult. Calls whose reply carries no data use Any.
 */
package com.valsafen.network.business.service

import com.valsafen.network.business.entity.call.CallData
import com.valsafen.network.business.entity.call.CallHotCountry
import com.valsafen.network.business.entity.call.CallTabUserInfo
import com.valsafen.network.business.entity.call.CallUserInfo
import com.valsafen.network.business.entity.call.CreateCallInfo
import com.valsafen.network.business.entity.call.PickupInfo
import com.valsafen.network.business.entity.call.ZegoToken
import com.valsafen.network.core.ResponseResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import okhttp3.RequestBody

/**
 * Retrofit creates the implementation at runtime. Every method here is suspend, so callers must
 * run them inside a coroutine.
 */
interface CallService {

    /**
     * 获取通话Token
     */
    @GET(API_GET_CALL_TOKEN)
    suspend fun getZgToken(
        @Query("chatRoomId") chatRoomId: String,
        @Query("voiceVideoType") voiceVideoType: Int // 1:声音,2视频
    ): ResponseResult<ZegoToken>

    /**
     * 通话列表获取
     */
    @GET(API_CALL_LIST)
    suspend fun getCallList(
        @Query("sid") sid: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ResponseResult<List<CallTabUserInfo>>

    /**
     * 创建通话
     */
    @POST(API_CALL_CREATE)
    suspend fun createCall(@Body requestBody: RequestBody): ResponseResult<CreateCallInfo>

    /**
     * 接听
     */
    @POST(API_CALL_PICKUP)
    suspend fun pickupCall(@Body requestBody: RequestBody): ResponseResult<PickupInfo>

    /**
     * 通话流程上报
     */
    @POST(API_CALL_REPORT)
    suspend fun playSuccess(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * 接听错误上报
     */
    @POST(API_CALL_ERROR)
    suspend fun reportError(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * 获取通话用户信息及价格
     */
    @GET(API_CALL_PREINFO)
    suspend fun getCallUserInfo(@Query("targetUid") targetUid: Int): ResponseResult<CallUserInfo>

    /**
     *获取前3条主播数据
     */
    @GET(API_CALL_LIST_TOP3)
    suspend fun getCallTabTop3(): ResponseResult<List<CallTabUserInfo>>

    /**
     *获取通话热门国家列表
     */
    @GET(API_CALL_COUNTRY)
    suspend fun getCallCountry(): ResponseResult<List<CallHotCountry>>

    /**
     * 静音
     */
    @POST(API_CALL_MUTE_AUDIO)
    suspend fun muteAudio(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * 禁止摄像头
     */
    @POST(API_CALL_MUTE_CAMERA)
    suspend fun muteCamera(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     *获取通话数据
     */
    @GET(API_CALL_DATA)
    suspend fun getCallData(@Query("oid") oid: Int): ResponseResult<CallData>

    /**
     *挂断
     */
    @POST(API_CALL_HANGUP)
    suspend fun hangupCall(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     *取消
     */
    @POST(API_CALL_CANCEL)
    suspend fun cancelCall(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     *拒绝
     */
    @POST(API_CALL_REFUSE)
    suspend fun refuseCall(@Body requestBody: RequestBody): ResponseResult<Any>
}
