/*
 * Declares Retrofit suspend endpoints used by sharing: share config, starting a share, searching
 * and listing users to share to, generating a link, reading game details from three game sources,
 * and counting event dynamic votes. POST calls take a RequestBody the caller builds, while GET
 * calls pass plain query parameters. All three game calls parse into BSGameInfo, so callers can
 * handle them through one type.
 */
package com.valsafen.network.business.service

import com.valsafen.network.business.entity.share.BSGameInfo
import com.valsafen.network.business.entity.share.BaseShareUserInfo
import com.valsafen.network.business.entity.share.OnlineShareUserInfo
import com.valsafen.network.business.entity.share.ShareConfig
import com.valsafen.network.core.ResponseResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

const val API_SHARE_CONFIG= "api/user/anchor/share/shareConfigInfo"
const val API_START_SHARE= "api/user/anchor/share/action"
const val API_SHARE_SEARCH= "api/user/anchor/share/search"
const val API_SHARE_CONTACTS= "api/user/anchor/share/friendsOrFansList"
/**
 * The generateLink call posts to this path and receives its result as a plain String inside
 * ResponseResult.
 */
const val API_SHARE_GENERATE_LINK= "api/user/link/generateV"

/**
 * Used by getOnLineUser, which pages with page and size rather than the pageNo and pageSize used
 * in the other services.
 */
const val API_ONLINE_USER = "api/user/homePage/onlineUser"

//获取游戏分享信息 baishun
const val API_BS_GAME_INFO = "api/game/baishun/getGameDetailInfo"
const val API_YOMI_GAME_INFO = "api/game/yomi/getGameInfo"

const val API_DYNAMIC_EVENT_SHARE = "api/user/eventDynamic/voteNum"

interface ShareService {

    @POST(API_DYNAMIC_EVENT_SHARE)
    suspend fun dynamicEventShare(@Body requestBody: RequestBody): ResponseResult<Any>
    //可被分享的游戏信息
    @GET(API_YOMI_GAME_INFO)
    suspend fun getYomiGameInfo(@Query("gameType")gameType: String): ResponseResult<BSGameInfo>
    /**
     * Same BSGameInfo result as the yomi call above; only the path differs, with gameType as the
     * sole query.
     */
    @GET(API_BS_GAME_INFO)
    suspend fun getBsGameInfo(@Query("gameType")gameType: String): ResponseResult<BSGameInfo>

    /**
     * Unlike the other two game lookups, this one posts a RequestBody, and its path is written
     * inline rather than as a constant.
     */
    @POST("api/game/hotGame/getGameInfo")
    suspend fun getHotGameInfo(@Body requestBody: RequestBody): ResponseResult<BSGameInfo>

    //开始分享
    @POST(API_START_SHARE)
    suspend fun startShare(@Body requestBody: RequestBody): ResponseResult<Any>

    //获取分享配置信息
    @GET(API_SHARE_CONFIG)
    suspend fun getShareConfig(): ResponseResult<ShareConfig>

    //分享搜索
    @GET(API_SHARE_SEARCH)
    suspend fun shareSearch(@Query("type") type: Int,@Query("keyword") keyword: String): ResponseResult<MutableList<OnlineShareUserInfo>>

    //粉丝列表或者假面好友列表
    @GET(API_SHARE_CONTACTS)
    suspend fun getContacts(
        @Query("page")page: Int,
        @Query("size")size: Int,
        @Query("type")type: Int
    ): ResponseResult<MutableList<BaseShareUserInfo>>

    //生成好友的邀请码
    @POST(API_SHARE_GENERATE_LINK)
    suspend fun generateLink(@Body requestBody: RequestBody): ResponseResult<String>

    /*在线主播*/
    @GET(API_ONLINE_USER)
    suspend fun getOnLineUser(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("location") location: Int
    ): ResponseResult<MutableList<OnlineShareUserInfo>>
}
