/*
 * Declares Retrofit calls for the gift list, sending a gift, the user's balance, the allowed send
 * counts, the combo settings and lucky-gift rewards, each a suspend function returning a
 * ResponseResult. sendGift posts a caller-built RequestBody, and every other call is a GET.
 */
package com.valsafen.network.business.service

import com.valsafen.network.business.entity.gift.GiftConfigInfo
import com.valsafen.network.business.entity.gift.GiftListResponse
import com.valsafen.network.business.entity.gift.LuckyGiftRewardInfo
import com.valsafen.network.business.entity.gift.SendGiftResponse
import com.valsafen.network.business.entity.gift.UserBalanceResponse
import com.valsafen.network.core.ResponseResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import okhttp3.RequestBody

interface GiftService {

    @GET(API_GET_GIFT_LIST)
    suspend fun getGiftList(@Query("hostUid") hostUid: Int): ResponseResult<GiftListResponse>

    /**
     * Hits the same endpoint as the overload above but sends no hostUid query parameter, so the
     * request carries no host.
     */
    @GET(API_GET_GIFT_LIST)
    suspend fun getGiftList(): ResponseResult<GiftListResponse>

    @POST(API_SEND_GIFT)
    suspend fun sendGift(@Body body: RequestBody): ResponseResult<SendGiftResponse>

    @GET(API_USER_BALANCE)
    suspend fun getBalance(): ResponseResult<UserBalanceResponse>

    @GET(API_GIFT_COUNT_LIST)
    suspend fun getGiftCountList(): ResponseResult<List<Int>>

    @GET(API_GIFT_COUNT_DOWN)
    suspend fun getGiftDownTime(): ResponseResult<GiftConfigInfo>

    @GET(API_LUCKY_GIFT_REWARD_INFO)
    suspend fun getLuckyGiftRewardInfo(@Query("giftId") giftId: Int): ResponseResult<LuckyGiftRewardInfo>
}
