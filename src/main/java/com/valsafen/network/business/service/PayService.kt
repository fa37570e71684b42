/*
 * Declares Retrofit suspend endpoints for recharge: returning diamonds, uploading unconsumed
 * orders to be checked, and checking a product's time limit. Both POST calls send a RequestBody
 * the caller builds, and every response body is read as Any.
 */
package com.valsafen.network.business.service

import com.valsafen.network.core.ResponseResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

// 充值相关
const val API_PROVIDE_DIAMOND = "api/recharge/diamondRelease"
const val API_UNCONSUME_ORDER = "api/recharge/unconsumedRecord"
const val API_RECHARGE_VERIFY_PAY_RESTRICT = "api/recharge/checkTimeLimit"

interface PayService {
    //给用户返还钻石
    @POST(API_PROVIDE_DIAMOND)
    suspend fun postProvideDiamond(@Body body: RequestBody): ResponseResult<Any>

    // 上传未消耗的订单进行校验
    @POST(API_UNCONSUME_ORDER)
    suspend fun postUnConsumeOrder(@Body body: RequestBody): ResponseResult<Any>

    //获取限购商品并推送
    @GET(API_RECHARGE_VERIFY_PAY_RESTRICT)
    suspend fun verifyPayRestrict(
        @Query("productId") productId: String,
    ): ResponseResult<Any>
}
