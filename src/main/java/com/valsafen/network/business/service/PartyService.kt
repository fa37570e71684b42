/*
 * Declares Retrofit suspend endpoints for party room screens: top country stats, rooms by country,
 * discovery rooms, rooms of followed hosts and the label list. Every call returns a ResponseResult
 * around the parsed body, and list calls page with pageNo and pageSize query parameters. Overloads
 * share one path and differ only in which filter parameter they send.
 */
package com.valsafen.network.business.service

import com.valsafen.network.business.entity.liveroom.LiveLabel
import com.valsafen.network.business.entity.main.LiveRoom
import com.valsafen.network.business.entity.main.TopCountryDataInfo
import com.valsafen.network.core.ResponseResult
import retrofit2.http.GET
import retrofit2.http.Query

const val API_PARTY_COUNTRY = "api/chat/newHome/top5CountryStats" // top5国家

/**
 * Both getCountryRoomList overloads call this path; the shorter one leaves countryId out of the
 * query instead of sending an empty value.
 */
const val API_PARTY_COUNTRY_USER_LIST = "api/chat/newHome/countryRooms"
/**
 * Both getDiscoverRoomList overloads call this path; only the filtered one sends labelId, taken
 * from its tagId argument.
 */
const val API_PARTY_DISCOVER_ROOM_LIST = "api/chat/newHome/partyDiscovery" // 发现页列表
const val API_PARTY_FOLLOW_HOST_ROOM = "api/chat/newHome/followLiveList" // 关注页面列表
const val API_PARTY_ROOM_TAG = "api/chat/live/labelList" // 新手直播房间获取内容

interface PartyService {

    @GET(API_PARTY_COUNTRY)
    suspend fun getPartyCountry(@Query("roomType")roomType:String): ResponseResult<TopCountryDataInfo>

    //我的国家分类
    @GET(API_PARTY_COUNTRY_USER_LIST)
    suspend fun getCountryRoomList(
        @Query("roomType") roomType: String,
        @Query("pageNo")pageNo: Int,
        @Query("pageSize")pageSize: Int
    ): ResponseResult<MutableList<LiveRoom>>

    //全部国家分类
    @GET(API_PARTY_COUNTRY_USER_LIST)
    suspend fun getCountryRoomList(
        @Query("roomType") roomType: String,
        @Query("countryId")countryId: String,
        @Query("pageNo")pageNo: Int,
        @Query("pageSize")pageSize: Int
    ): ResponseResult<MutableList<LiveRoom>>

    /*发现界面房间分类列表*/
    @GET(API_PARTY_DISCOVER_ROOM_LIST)
    suspend fun getDiscoverRoomList(
        @Query("labelId") tagId: Int, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int
    ): ResponseResult<MutableList<LiveRoom>>

    /*发现界面房间全部列表*/
    @GET(API_PARTY_DISCOVER_ROOM_LIST)
    suspend fun getDiscoverRoomList(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): ResponseResult<MutableList<LiveRoom>>

    /*关注界面直播房间*/
    @GET(API_PARTY_FOLLOW_HOST_ROOM)
    suspend fun getFollowRoomList(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): ResponseResult<MutableList<LiveRoom>>

    /*新手直播房间获取内容*/
    @GET(API_PARTY_ROOM_TAG)
    suspend fun getPartyRoomTag(): ResponseResult<MutableList<LiveLabel>>
}
