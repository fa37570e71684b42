/*
 * Declares the paths and the Retrofit service for social and messaging actions: following and
 * blocking users, friend and relation lists, reporting, official and activity announcements with
 * their likes, shares, subscriptions and publishing, VIP emoji, and union joins and unbinds.
 * Writes send an okhttp RequestBody that the caller builds, while reads pass query values or a
 * path. Every reply arrives wrapped in ResponseResult. API_USER_FOLLOW is declared here and is
 * also used by MainService in the same package.
 */
package com.valsafen.network.business.service

import com.valsafen.network.business.entity.dynamic.DynamicFriendSelectBean
import com.valsafen.network.business.entity.liveroom.EmojiResponse
import com.valsafen.network.business.entity.message.ActivityAnnounceInfo
import com.valsafen.network.business.entity.message.ActivityAnnounceRoomInfo
import com.valsafen.network.business.entity.message.DayConfig
import com.valsafen.network.business.entity.message.OfficialAnnouncementBean
import com.valsafen.network.business.entity.message.PublishConfig
import com.valsafen.network.business.entity.message.UserRelationGreetInfoBean
import com.valsafen.network.business.entity.message.VerifyAnnounce
import com.valsafen.network.business.entity.mine.UserRelationInfo
import com.valsafen.network.core.ResponseResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Several constants hold the same string: LIKE, SHARE and SUB all name the announcementOperation
 * path. Requests through them can differ only in their bodies.
 */
const val API_ACTIVITY_ANNOUNCE_CHECK_LIVE_ROOM_STATUS = "api/user/announcement/announcementLiveRoom"
const val API_ACTIVITY_ANNOUNCE_CONFIG = "api/user/announcement/config"
const val API_ACTIVITY_ANNOUNCE_COUNT = "api/user/announcement/getAnnouncementUnreadNumber"
const val API_ACTIVITY_ANNOUNCE_LIKE = "api/user/announcement/announcementOperation"
const val API_ACTIVITY_ANNOUNCE_LIST = "api/user/announcement/user/list"
const val API_ACTIVITY_ANNOUNCE_SHARE = "api/user/announcement/announcementOperation"
const val API_ACTIVITY_ANNOUNCE_SUB = "api/user/announcement/announcementOperation"
const val API_ACTIVITY_ANNOUNCE_SUB_LIST = "api/user/announcement/subscription/list"
const val API_APPLY_ACTIVITY_ANNOUNCE = "api/user/announcement/addAnnouncement"
const val API_BOSS_JOIN_UNION = "api/user/unionmanage/joinUnionBoss"
const val API_BOSS_UNBIND_UNION = "api/user/unionmanage/unionBossUnbind"
const val API_CLEAR_ACTIVITY_ANNOUNCE = "api/user/announcement/clearAnnouncementNumber"
const val API_COMMON_REPORT = "api/chat/report/commonReport"
const val API_GET_SEND_PRIVATE_MSG_INCR = "api/user/userRelation/sendPrivateMsgIncr"
const val API_GET_VIP_EMOJI = "api/chat/emoji/list"
const val API_INVITE_JOIN_UNION = "api/user/unionmanage/joinKol"
const val API_JOIN_UNION = "api/user/unionmanage/joinUnion"
const val API_MODIFY_ACTIVITY_ANNOUNCE = "api/user/announcement/updateAnnouncement"
const val API_NEW_AVAILABLE_END_TIME = "api/user/announcement/getEndTime"
const val API_OFFICIAL_ANNOUNCEMENT_LIST = "api/user/announcement/list"
const val API_UNION_CREATE_INVITE_USER_JOIN = "api/user/unionApplication/acceptOrRejectInvitation"
const val API_USER_BLOCK = "api/user/userRelation/blackUser"
const val API_USER_BLOCK_LIST = "api/chat/voice/batchBlack"
const val API_USER_FOLLOW = "api/user/userRelation/followUser"
const val API_USER_RELATION_GREET_INFO = "api/user/userRelation/greetInfo"
const val API_VERIFY_ANNOUNCEMENT = "api/user/announcement/verifyAnnouncement"

/**
 * getUserRelationInfoList takes its whole path as an argument. With encoded = true the value is
 * inserted without escaping, so slashes stay path separators and the caller must pass a path that
 * is already URL-safe. Its keyWord query is a non-null String and is always sent, so an empty
 * keyword still adds keyWord= to the URL.
 */
interface MessageService {

    /**
     * 改变用户的关系状态
     */
    @POST(API_USER_FOLLOW)
    suspend fun updateFollowStatus(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * 拉黑黑名单
     */
    @POST(API_USER_BLOCK)
    suspend fun updateBlockStatus(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * 获取好友列表
     */
    @GET("api/user/userRelation/friendsList")
    suspend fun getFriendList(
        @Query("page") pageNo: Int,
        @Query("size") pageSize: Int
    ): ResponseResult<List<UserRelationInfo>>

    /**
     * 获取用户关系列表
     */
    @GET("{urlPath}")
    suspend fun getUserRelationInfoList(
        @Path(value = "urlPath", encoded = true) urlPath: String,
        @Query("page") pageNo: Int,
        @Query("size") pageSize: Int,
        @Query("keyWord") keyword: String,
    ): ResponseResult<List<DynamicFriendSelectBean>>


    /**
     * 获取名称备注问候信息
     */
    @GET("api/user/userRelation/greetInfo")
    suspend fun getUserRelationGreetInfo(@Query("targetUid") targetUid: Int): ResponseResult<UserRelationGreetInfoBean>

    /**
     *用户举报
     */
    @POST(API_COMMON_REPORT)
    suspend fun reportUser(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * targetUid is sent as a String here, while getUserRelationGreetInfo sends the same query name
     * as an Int.
     */
    @GET(API_GET_SEND_PRIVATE_MSG_INCR)
    suspend fun sendPrivateMsgIncr(@Query("targetUid") targetUid: String): ResponseResult<Any>

    @GET(API_OFFICIAL_ANNOUNCEMENT_LIST)
    suspend fun getOfficialAnnouncementList(
        @Query("page") pageNo: Int,
        @Query("size") pageSize: Int
    ): ResponseResult<List<OfficialAnnouncementBean>>

    /**
     * The same ActivityAnnounceInfo type serves as a single reply here and as the list item type
     * in getActivityAnnounceInfo and getActivityAnnounceSubInfo.
     */
    @GET(API_ACTIVITY_ANNOUNCE_COUNT)
    suspend fun getActivityAnnounceCount(): ResponseResult<ActivityAnnounceInfo>

    @GET(API_ACTIVITY_ANNOUNCE_LIST)
    suspend fun getActivityAnnounceInfo(
        @Query("page") pageNo: Int,
        @Query("size") pageSize: Int
    ): ResponseResult<List<ActivityAnnounceInfo>>

    /**
     * The Kotlin parameter id is sent under the query name noticeId.
     */
    @GET(API_ACTIVITY_ANNOUNCE_CHECK_LIVE_ROOM_STATUS)
    suspend fun applyAnnounceCheckLiveRoomStatus(@Query("noticeId") id: Int): ResponseResult<ActivityAnnounceRoomInfo>

    @POST(API_CLEAR_ACTIVITY_ANNOUNCE)
    suspend fun clearActivityAnnounce(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * getActivityAnnounceConfig is overloaded. This form sends no query, while the next one sends
     * its Int, named pageNo, under the query name type. Both read the same config path and decode
     * a PublishConfig.
     */
    @GET(API_ACTIVITY_ANNOUNCE_CONFIG)
    suspend fun getActivityAnnounceConfig(): ResponseResult<PublishConfig>

    @GET(API_ACTIVITY_ANNOUNCE_CONFIG)
    suspend fun getActivityAnnounceConfig(@Query("type") pageNo: Int): ResponseResult<PublishConfig>

    /**
     * The like, share and subscribe calls all post to one path, so the caller must put into the
     * body whatever tells the operations apart.
     */
    @POST(API_ACTIVITY_ANNOUNCE_LIKE)
    suspend fun activityAnnounceLike(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST(API_ACTIVITY_ANNOUNCE_SHARE)
    suspend fun activityAnnounceShare(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST(API_ACTIVITY_ANNOUNCE_SUB)
    suspend fun activityAnnounceSub(@Body requestBody: RequestBody): ResponseResult<Any>

    @GET(API_ACTIVITY_ANNOUNCE_SUB_LIST)
    suspend fun getActivityAnnounceSubInfo(
        @Query("page") pageNo: Int,
        @Query("size") pageSize: Int
    ): ResponseResult<List<ActivityAnnounceInfo>>

    /**
     * Applying for and modifying an announcement post to separate paths, and in each case the
     * caller sets the body format.
     */
    @POST(API_APPLY_ACTIVITY_ANNOUNCE)
    suspend fun applyActivityAnnounce(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * date is passed through as an untouched string, and the reply decodes into a list of
     * DayConfig.
     */
    @GET(API_NEW_AVAILABLE_END_TIME)
    suspend fun getNewAvailableEndTime(@Query("date") date: String): ResponseResult<List<DayConfig>>

    @POST(API_MODIFY_ACTIVITY_ANNOUNCE)
    suspend fun modifyActivityAnnounce(@Body requestBody: RequestBody): ResponseResult<Any>

    @GET(API_VERIFY_ANNOUNCEMENT)
    suspend fun getVerifyAnnouncement(@Query("id") id: Int): ResponseResult<VerifyAnnounce>

    /**
     * emojiType is a string query value. The reply type EmojiResponse comes from the liveroom
     * entity package, not the message package.
     */
    @GET(API_GET_VIP_EMOJI)
    suspend fun getVIPEmoji(@Query("emojiType") emojiType: String): ResponseResult<EmojiResponse>

    /**
     * joinUnion, inviteJoinUnion, unionCreateInviteUserJoin and joinUnionBoss each post a
     * caller-built body to their own path.
     */
    @POST(API_JOIN_UNION)
    suspend fun joinUnion(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST(API_INVITE_JOIN_UNION)
    suspend fun inviteJoinUnion(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST(API_UNION_CREATE_INVITE_USER_JOIN)
    suspend fun unionCreateInviteUserJoin(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST(API_BOSS_JOIN_UNION)
    suspend fun joinUnionBoss(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * The only write in this interface with neither a body nor query parameters, so Retrofit sends
     * an empty POST body.
     */
    @POST(API_BOSS_UNBIND_UNION)
    suspend fun bossUnbindUnion(): ResponseResult<Any>

}
