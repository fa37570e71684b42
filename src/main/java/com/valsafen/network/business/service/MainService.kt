/*
 * Declares the endpoint paths and the Retrofit service for home-screen data: live room lists and
 * their paging, banners and icon rows, country and ranking boards, daily sign-in, birthday and
 * newbie reward checks, game center lookups, search and a few status reports. Each method is a
 * suspend function. Its annotation supplies the HTTP verb and path, and its parameters become
 * query values or a raw body. The reply is decoded into a ResponseResult that wraps the payload
 * type. The interface holds no state, so its calls need no particular order; a Retrofit instance
 * turns it into a working implementation.
 */
package com.valsafen.network.business.service

import com.valsafen.common.model.MinePageInfo
import com.valsafen.network.business.entity.BanUserCheck
import com.valsafen.network.business.entity.BirthdayConfigEntity
import com.valsafen.network.business.entity.NewBieBonusInfo
import com.valsafen.network.business.entity.RecommendAnchorInfo
import com.valsafen.network.business.entity.SignCheck
import com.valsafen.network.business.entity.SignInfoRes
import com.valsafen.network.business.entity.game.GameCenterResponse
import com.valsafen.network.business.entity.game.GameInfo
import com.valsafen.network.business.entity.game.GameTabResponse
import com.valsafen.network.business.entity.liveroom.LastRoomInfo
import com.valsafen.network.business.entity.main.CallStatus
import com.valsafen.network.business.entity.main.CheckPkRoom
import com.valsafen.network.business.entity.main.LiveRoom
import com.valsafen.network.business.entity.main.LiveRoomBase
import com.valsafen.network.business.entity.main.MainBanner
import com.valsafen.network.business.entity.main.MainSecondActivityItem
import com.valsafen.network.business.entity.main.OnlineUserInfo
import com.valsafen.network.business.entity.main.PKListInfo
import com.valsafen.network.business.entity.main.PopularInfo
import com.valsafen.network.business.entity.main.RankTopAvatar
import com.valsafen.network.business.entity.main.RankingListResponse
import com.valsafen.network.business.entity.main.TopCountryDataInfo
import com.valsafen.network.core.ResponseResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The paths are top-level const vals because annotation arguments must be compile-time constants.
 * None has a leading slash, so Retrofit resolves each one relative to the path of its base URL.
 */
const val API_CHECK_CALL_STATUS = "api/chat/call/callStatus"
const val API_CHECK_PK_ROOM = "api/chat/newHome/checkPkRoom"
const val API_FAMILY_HOT_HOST_ROOM = "api/chat/room/familyLiveInfo"
const val API_FOLLOW_HOST_ROOM = "api/chat/room/followAnchorList"
const val API_HOT_HOST_ROOM = "api/chat/newHome/liveDiscovery"
const val API_MAIN_BANNER = "api/chat/banner/getBannerList"
const val API_MAIN_BAN_USER_CHECK = "api/user/dailyTask/anchorBanStatus"
const val API_MAIN_BIRTHDAY_CONFIG = "api/user/birthdayGift/check"
const val API_MAIN_BIRTHDAY_GET = "api/user/birthdayGift/claim"
const val API_MAIN_COUNTRY = "api/chat/newHome/top5CountryStats"
const val API_MAIN_COUNTRY_USER_LIST = "api/chat/newHome/countryRooms"
const val API_MAIN_GUEST_RECOMMEND_ANCHOR = "api/chat/newHome/touristRecommend"
const val API_MAIN_NEW_BIE_BONUS_CONFIG = "api/user/newBieBonus/check"
const val API_MAIN_PK_LIST = "api/chat/newHome/pkLiveList"
const val API_MAIN_RECOMMEND_ANCHOR = "api/chat/newHome/hostRecommend"
const val API_MAIN_SEARCH = "api/chat/room/searchUserPaging"
const val API_MAIN_SECOND_ACTIVITY = "api/chat/banner/getFirstPageIconList"
const val API_MAIN_SECOND_ACTIVITY_PURE = "api/chat/banner/policyFirstPageIconList"
const val API_MINE_CHECK_ANCHOR_AUTH = "api/user/anchorAuth/checkAuthPopup"
const val API_ONLINE_USER_LIST = "api/user/homePage/onlineUser"
const val API_POPULAR_LIST = "api/user/homePage/popular"
const val API_RANKING_FAMILY_LIST = "api/user/family/familyRankingList"
const val API_RANKING_LIST = "api/user/rank/list"
const val API_RANK_TOP = "api/user/rank/topInfo"
const val API_SEARCH_RECOMMEND_ROOM = "api/chat/room/liveAnchorListRecommend"
const val API_SIGN = "api/user/dailyTask/signIn"
const val API_SIGN_CHECK = "api/user/dailyTask/getSignInRemind"
const val API_SIGN_INFO = "api/user/dailyTask/getSignInfo"
const val API_SIGN_REMIND = "api/user/dailyTask/setSignInRemind"
const val API_UPDATE_APP_INSTANCE_ID = "api/user/report/instanceId"
const val API_USER_ONLINE = "api/user/userInfo/onlineUpdate"

/**
 * Paging query names differ between endpoints: some read page and size, others pageNo and
 * pageSize. A new method must copy the query names of the endpoint it targets, not those of the
 * method next to it.
 */
interface MainService {
    @GET(API_CHECK_PK_ROOM)
    suspend fun checkPkRoom(
        @Query("roomId") roomId: Int,
    ): ResponseResult<CheckPkRoom>

    /**
     * Sends the Kotlin pageNo and pageSize under the query names page and size. It decodes a
     * single LiveRoomBase object rather than the plain list that the other room listings return.
     */
    @GET(API_FAMILY_HOT_HOST_ROOM)
    suspend fun getFamilyLiveRoom(
        @Query("familyId") familyId: Int,
        @Query("page") pageNo: Int,
        @Query("size") pageSize: Int,
    ): ResponseResult<LiveRoomBase>


    /**
     * getHotRoomList is overloaded by parameter list. This form hits liveDiscovery with paging
     * only, while the form that takes a String roomId goes to newSlideLiveList, so picking the
     * overload picks the endpoint.
     */
    @GET(API_HOT_HOST_ROOM)
    suspend fun getHotRoomList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
    ): ResponseResult<List<LiveRoom>>

    //获取热门直播间列表
    @GET("api/chat/newHome/newSlideLiveList")
    suspend fun getHotRoomList(
        @Query("roomId") roomId: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
    ): ResponseResult<List<LiveRoom>>

    /**
     * Has the same shape as the roomId form of getHotRoomList but reads the pkSlideList path;
     * roomId travels as a string query value.
     */
    @GET("api/chat/newHome/pkSlideList")
    suspend fun getPKHotRoomList(
        @Query("roomId") roomId: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
    ): ResponseResult<List<LiveRoom>>


    @GET(API_SEARCH_RECOMMEND_ROOM)
    suspend fun getRecommendRoom(): ResponseResult<List<LiveRoom>>

    /**
     * A POST with neither a body nor a query, so Retrofit sends an empty request body.
     */
    @POST(API_MAIN_BANNER)
    suspend fun getBannerList(): ResponseResult<List<MainBanner>>


    /**
     * roomType is passed through unchanged. getCountryRoomList takes the same roomType query,
     * together with a countryId and paging values.
     */
    @GET(API_MAIN_COUNTRY)
    suspend fun getMainCountry(@Query("roomType") roomType: String): ResponseResult<TopCountryDataInfo>

    @GET(API_MAIN_COUNTRY_USER_LIST)
    suspend fun getCountryRoomList(
        @Query("roomType") roomType: String,
        @Query("countryId") countryId: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
    ): ResponseResult<List<LiveRoom>>

    @GET("api/chat/live/latestLiveRoom")
    suspend fun getLastLiveRoom(): ResponseResult<LastRoomInfo>

    /**
     * location is an integer query value sent beside the page and size paging names.
     */
    @GET(API_ONLINE_USER_LIST)
    suspend fun getOnlineUserList(
        @Query("page") pageNo: Int,
        @Query("size") pageSize: Int,
        @Query("location") location: Int,
    ): ResponseResult<List<OnlineUserInfo>>

    @GET(API_POPULAR_LIST)
    suspend fun getPopularList(
        @Query("page") pageNo: Int,
        @Query("size") pageSize: Int,
    ): ResponseResult<List<PopularInfo>>

    @GET(API_FOLLOW_HOST_ROOM)
    suspend fun getFollowRoomList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
    ): ResponseResult<List<LiveRoom>>

    @GET(API_RANK_TOP)
    suspend fun getRankTop(): ResponseResult<RankTopAvatar>

    /**
     * Both filters are plain integers sent under rankingType and timeType. The family variant
     * below decodes into the same RankingListResponse type.
     */
    @GET(API_RANKING_LIST)
    suspend fun getRankingListData(
        @Query("rankingType") rankingType: Int,
        @Query("timeType") timeType: Int
    ): ResponseResult<RankingListResponse>

    /**
     * The Kotlin parameter timeType is sent under the query name type, not under timeType as in
     * getRankingListData.
     */
    @GET(API_RANKING_FAMILY_LIST)
    suspend fun getFamilyRankingListData(
        @Query("rankingType") rankingType: Int,
        @Query("type") timeType: Int
    ): ResponseResult<RankingListResponse>

    @GET(API_SIGN_INFO)
    suspend fun getSignInfo(): ResponseResult<SignInfoRes>

    @GET(API_SIGN_CHECK)
    suspend fun signCheck(): ResponseResult<SignCheck>

    @GET(API_MAIN_BIRTHDAY_CONFIG)
    suspend fun getBirthdayConfig(): ResponseResult<BirthdayConfigEntity>

    /**
     * type and category are both required integers, sent as query values.
     */
    @GET(API_MAIN_NEW_BIE_BONUS_CONFIG)
    suspend fun newbieBonusCheck(
        @Query("type") type: Int,
        @Query("category") category: Int
    ): ResponseResult<NewBieBonusInfo>

    /**
     * A POST with no body. The payload is typed Any, so callers can rely only on the
     * ResponseResult wrapper, not on a decoded shape.
     */
    @POST(API_USER_ONLINE)
    suspend fun userOnline(): ResponseResult<Any>

    /**
     * Reaches the claim path with a GET that takes no arguments, so the request carries no body
     * and no query.
     */
    @GET(API_MAIN_BIRTHDAY_GET)
    suspend fun getBirthdayReward(): ResponseResult<Any>

    /**
     * 领取每日奖励
     *
     */
    @POST(API_SIGN)
    suspend fun dailySignIn(@Body body: RequestBody): ResponseResult<Any>

    /**
     * 设置签到提醒
     *
     */
    @POST(API_SIGN_REMIND)
    suspend fun setSignRemind(@Body body: RequestBody): ResponseResult<Any>

    @GET(API_CHECK_CALL_STATUS)
    suspend fun checkCallStatus(@Query("oid") oid: Int): ResponseResult<CallStatus>

    /**
     * A POST whose only input is the source query value, so its body is empty.
     * mainSecondActivityPure reads a different path and takes no inputs at all.
     */
    @POST(API_MAIN_SECOND_ACTIVITY)
    suspend fun mainSecondActivity(@Query("source") source: Int): ResponseResult<List<MainSecondActivityItem>>

    @POST(API_MAIN_SECOND_ACTIVITY_PURE)
    suspend fun mainSecondActivityPure(): ResponseResult<List<MainSecondActivityItem>>

    /**
     * The caller builds the RequestBody, including its content type, and Retrofit sends that
     * okhttp body as given.
     */
    @POST(API_UPDATE_APP_INSTANCE_ID)
    suspend fun updateAppInstanceId(@Body body: RequestBody): ResponseResult<Any>

    /**
     * API_USER_FOLLOW is declared in MessageService.kt in this package. This call therefore posts
     * to the same path as MessageService.updateFollowStatus, and only the caller's body tells the
     * two requests apart.
     */
    @POST(API_USER_FOLLOW)
    suspend fun updateUserRetention(@Body body: RequestBody): ResponseResult<Any>

    @GET(API_MAIN_BAN_USER_CHECK)
    suspend fun banUserCheck(): ResponseResult<BanUserCheck>

    /**
     * Decodes the payload straight into a Boolean rather than into an entity type.
     */
    @GET(API_MINE_CHECK_ANCHOR_AUTH)
    suspend fun checkAnchorAuth(): ResponseResult<Boolean>

    // 游戏
    @GET("api/game/common/getBasicInfo")
    suspend fun getGameInfo(
        @Query("gameIdentifier") gameIdentifier: String,
        @Query("gameId") gameId: String,
        @Query("roomId") roomId: Int? = null
    ): ResponseResult<GameInfo>

    /**
     * Retrofit leaves a null roomId out of the query string, so the default call sends only
     * gameType. getGameInfo above uses the same null default for roomId.
     */
    @GET("api/game/hotGame/getGameInfo")
    suspend fun getHotGameInfo(
        @Query("gameType") gameType: String,
        @Query("roomId") roomId: Int? = null
    ): ResponseResult<GameInfo>

    /**
     * The game tab list and the game center main page use separate paths but take the same integer
     * source query.
     */
    @GET("api/game/gameCenter/getGameList")
    suspend fun getGameTabInfo(@Query("source") source: Int): ResponseResult<GameTabResponse>

    @GET("api/game/gameCenter/getGameCenterMainPage")
    suspend fun getGameCenterInfo(@Query("source") source: Int): ResponseResult<GameCenterResponse>

    /**
     * The literal path equals API_MAIN_RECOMMEND_ANCHOR. indexGuestRecommendAnchor calls the
     * touristRecommend path and decodes the same RecommendAnchorInfo type.
     */
    @GET("api/chat/newHome/hostRecommend")
    suspend fun indexRecommendAnchor(): ResponseResult<RecommendAnchorInfo>

    @GET(API_MAIN_GUEST_RECOMMEND_ANCHOR)
    suspend fun indexGuestRecommendAnchor(): ResponseResult<RecommendAnchorInfo>

    //获取pk列表
    @GET(API_MAIN_PK_LIST)
    suspend fun getPKInfoList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
    ): ResponseResult<List<PKListInfo>>

    /**
     * The keyword is sent under the single query name uidOrName. type is passed through as an
     * integer, and paging uses the page and size names.
     */
    @GET(API_MAIN_SEARCH)
    suspend fun mainSearch(
        @Query("uidOrName") keyword: String,
        @Query("type") type: Int,
        @Query("page") pageNo: Int,
        @Query("size") pageSize: Int,
    ): ResponseResult<List<LiveRoom>>

    /**
     * Decodes into MinePageInfo from the common model package, not into a type from the network
     * entity packages.
     */
    @GET("api/user/userInfo/personalInfo")
    suspend fun getUserInfo(): ResponseResult<MinePageInfo>
}
