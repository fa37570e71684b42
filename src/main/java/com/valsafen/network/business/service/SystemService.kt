/*
 * Declares Retrofit suspend endpoints for app-wide data: server UTC seconds, startup config, an
 * attribution callback, a game policy flag, the slide list of live rooms, the latest live room,
 * gold debt and the grouped country list. Four getHotRoom methods hit one path and differ only in
 * which of countryId and labelId they send, so a filter that is not wanted is left out of the
 * query rather than sent empty. The VERIFY_TYPE constants are plain Int codes declared alongside
 * for callers.
 */
package com.valsafen.network.business.service

import com.valsafen.common.model.AppConfigInfo
import com.valsafen.network.business.entity.DebtInfo
import com.valsafen.network.business.entity.liveroom.LastRoomInfo
import com.valsafen.network.business.entity.login.CountryList
import com.valsafen.network.business.entity.main.LiveRoom
import com.valsafen.network.core.ResponseResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getSystemUtcTime reads the data from this path as a Long of seconds.
 */
const val GET_SYSTEM_UTC_TIME = "api/user/sys/getTimeSeconds"      // 获取UTC时间

const val API_APP_CONFIG = "api/user/sys/initSysConfig"

/**
 * All four slide list methods share this path, and each page request sends the roomId along with
 * roomType.
 */
const val GET_SLIDE_LIVE_LIST = "api/chat/newHome/newSlideLiveList"
const val GET_PK_SLIDE_LIVE_LIST = "api/chat/newHome/pkSlideList" // PK滑动直播流
const val GET_USER_DEBT_INFO = "api/user/userInfo/goldDebt"  // 用户欠款金额


/**
 * Backs getSectionCountryList, which returns a list of CountryList groups.
 */
const val API_SECTION_COUNTRY_LIST = "api/user/sys/alphabetArea"

const val GET_SYSTEM_ADD_ADJUST_CALL_BACK = "api/user/appAdjustCallBack"

const val GET_SYSTEM_SUPPORT_GAME = "api/chat/banner/policy"

/**
 * Verification purpose codes, each a distinct Int from 1 to 7; keep them unique when adding a new
 * type.
 */
const val VERIFY_TYPE_LOGIN = 1
const val VERIFY_TYPE_FIND_PSD = 2
const val VERIFY_TYPE_UPDATE_PSD = 3
const val VERIFY_TYPE_UPDATE_PHONE = 4
const val VERIFY_TYPE_FACEBOOK = 5
const val VERIFY_TYPE_GOOGLE = 6
const val VERIFY_TYPE_BIND_PHONE = 7


interface SystemService {
    /**
     * Returns a Boolean flag for the given source Int; which source values are meaningful is
     * decided by callers.
     */
    @GET(GET_SYSTEM_SUPPORT_GAME)
    suspend fun getSystemSupportGame(
        @Query("source")
        source: Int,
    ):ResponseResult<Boolean>

    /**
     * The caller builds the body, and the response data is read only as Any.
     */
    @POST(GET_SYSTEM_ADD_ADJUST_CALL_BACK)
    suspend fun appAdjustCallBack(
        @Body requestBody: RequestBody,
    ):ResponseResult<Any>

    // 获取系统UTC时间
    @GET(GET_SYSTEM_UTC_TIME)
    suspend fun getSystemUtcTime():ResponseResult<Long>

    // 获取App Config
    @POST(API_APP_CONFIG)
    suspend fun getAppConfig(
        @Body requestBody: RequestBody,
    ):ResponseResult<AppConfigInfo>

    // 直播间左右滑动(1)
    @GET(GET_SLIDE_LIVE_LIST)
    suspend fun getHotRoomListCountry(
        @Query("roomId") roomId: String,
        @Query("roomType") roomType: String,
        @Query("countryId") countryId: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
    ): ResponseResult<MutableList<LiveRoom>>

    // 直播间左右滑动(2)
    @GET(GET_SLIDE_LIVE_LIST)
    suspend fun getHotRoomListLabel(
        @Query("roomId") roomId: String,
        @Query("roomType") roomType: String,
        @Query("labelId") labelId: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ResponseResult<MutableList<LiveRoom>>

    // 直播间左右滑动(3)
    @GET(GET_SLIDE_LIVE_LIST)
    suspend fun getHotRoomList(
        @Query("roomId") roomId: String,
        @Query("roomType") roomType: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
    ): ResponseResult<MutableList<LiveRoom>>

    // 直播间左右滑动(4)
    @GET(GET_SLIDE_LIVE_LIST)
    suspend fun getHotRoomList(
        @Query("roomId") roomId: String,
        @Query("roomType") roomType: String,
        @Query("labelId") labelId: String,
        @Query("countryId") countryId: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ResponseResult<MutableList<LiveRoom>>

    /**
     * The path is written inline rather than as a constant; the call takes no parameters and
     * returns LastRoomInfo.
     */
    @GET("api/chat/live/latestLiveRoom")
    suspend fun getLastLiveRoom(): ResponseResult<LastRoomInfo>

    // 获取首页欠款金额
    @GET(GET_USER_DEBT_INFO)
    suspend fun goldDebtInfo():ResponseResult<DebtInfo>

    /*获取首页country分类列表数据*/
    @GET(API_SECTION_COUNTRY_LIST)
    suspend fun getSectionCountryList():ResponseResult<MutableList<CountryList>>
}
