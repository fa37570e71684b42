/*
 * Declares the Retrofit endpoints for dynamics, their comments and replies, and stories. Each is a
 * suspend function that returns a ResponseResult around a typed payload, or around Any where the
 * caller only needs the outcome. Retrofit generates the implementation from this interface. Each
 * call's URL comes from its annotation, either a literal path or a constant from DynamicServiceKt,
 * and is resolved against the client's base URL. Write calls send a caller-built okhttp
 * RequestBody as given, so the caller decides the field names and encoding of each body. Read
 * calls take IDs and paging as path segments or query parameters.
 */
package com.valsafen.network.business.service

import com.valsafen.network.business.entity.dynamic.DynamicCommentListBean
import com.valsafen.network.business.entity.dynamic.DynamicCommentListChildBean
import com.valsafen.network.business.entity.dynamic.DynamicConfigBean
import com.valsafen.network.business.entity.dynamic.DynamicForwardInfoBean
import com.valsafen.network.business.entity.dynamic.DynamicFriendSelectBean
import com.valsafen.network.business.entity.dynamic.DynamicGiftInfoBean
import com.valsafen.network.business.entity.dynamic.DynamicListBean
import com.valsafen.network.business.entity.dynamic.DynamicNotifyBean
import com.valsafen.network.business.entity.dynamic.DynamicVideoDownloadBean
import com.valsafen.network.business.entity.dynamic.DynamicVoteInfoBean
import com.valsafen.network.business.entity.dynamic.StoryCommentBean
import com.valsafen.network.business.entity.dynamic.StorySelfInfo
import com.valsafen.network.business.entity.dynamic.StorySingleUserDetail
import com.valsafen.network.business.entity.dynamic.StoryUserListBaseInfo
import com.valsafen.network.core.ResponseResult
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import okhttp3.RequestBody

interface DynamicService {

    /**
     * 获取动态列表
     */
    @POST(API_DYNAMIC_LIST)
    suspend fun getDynamicList(
        @Body body: RequestBody
    ): ResponseResult<List<DynamicListBean>>

    /**
     * 获取用户关系信息列表
     */
    @GET("{urlPath}")
    suspend fun getUserRelationInfoList(
        @Path(value = "urlPath", encoded = true) urlPath: String,
        @Query(value = "page") pageNo: Int,
        @Query(value = "size") pageSize: Int,
        @Query(value = "keyWord") keyword: String,
    ): ResponseResult<List<DynamicFriendSelectBean>>

    /**
     * 获取动态通知列表
     */
    @GET("api/user/dynamicNotice/userDynamicNoticeList/{type}/{page}/{size}")
    suspend fun getDynamicNotifyList(
        @Path(value = "type", encoded = true) type: String,
        @Path(value = "page", encoded = true) page: Int,
        @Path(value = "size", encoded = true) size: Int,
    ): ResponseResult<List<DynamicNotifyBean>>

    /**
     * 获取Dynamic视频下载地址
     */
    @GET(API_DYNAMIC_VIDEO_DOWNLOAD)
    suspend fun dynamicVideoDownload(
        @Query(value = "dynamicId") dynamicId: String
    ): ResponseResult<DynamicVideoDownloadBean>

    /**
     * 获取动态评论区列表
     */
    @GET("api/user/comment/commentList/{dynamicId}/{page}/{size}")
    suspend fun getDynamicCommentList(
        @Path(value = "dynamicId", encoded = true) dynamicId: String,
        @Path(value = "page", encoded = true) page: Int,
        @Path(value = "size", encoded = true) size: Int,
    ): ResponseResult<List<DynamicCommentListBean>>

    /**
     * 获取动态评论子列表
     */
    @GET("api/user/commentReply/replyList/{dynamicId}/{commentId}")
    suspend fun getDynamicCommentChildList(
        @Path(value = "dynamicId", encoded = true) dynamicId: String,
        @Path(value = "commentId", encoded = true) commentId: String
    ): ResponseResult<ArrayList<DynamicCommentListChildBean>>

    /**
     * 评论点赞
     */
    @POST(API_DYNAMIC_COMMENT_LIKE)
    suspend fun dynamicCommentLike(
        @Body body: RequestBody
    ): ResponseResult<Any>

    /**
     * 评论回复评论
     */
    @POST(API_DYNAMIC_COMMENT_REPLY)
    suspend fun dynamicCommentReply(
        @Body body: RequestBody
    ): ResponseResult<Int>

    /**
     * 动态评论区子评论点赞
     */
    @POST(API_DYNAMIC_COMMENT_CHILD_LIKE)
    suspend fun dynamicCommentReplyLike(
        @Body body: RequestBody
    ): ResponseResult<Any>

    /**
     * 动态评论
     */
    @POST(API_DYNAMIC_COMMENT_ADD)
    suspend fun dynamicCommentAdd(
        @Body body: RequestBody
    ): ResponseResult<String>

    /**
     * 删除动态评论
     */
    @DELETE("api/user/comment/commentDelete/{dynamicId}/{commentId}")
    suspend fun dynamicCommentDel(
        @Path(value = "dynamicId", encoded = true) dynamicId: String,
        @Path(value = "commentId", encoded = true) commentId: String,
    ): ResponseResult<Any>

    /**
     * 动态评论区子评论删除
     */
    @DELETE("api/user/commentReply/replyDelete/{commentId}/{replyId}")
    suspend fun dynamicCommentReplyDel(
        @Path(value = "commentId", encoded = true) commentId: String,
        @Path(value = "replyId", encoded = true) replyId: Int,
    ): ResponseResult<Any>

    /**
     * 单个动态详情
     */
    @GET("/api/user/dynamic/dynamicInfo/{dynamicId}")
    suspend fun getDynamicDetail(
        @Path(value = "dynamicId", encoded = true) dynamicId: String,
        @Query(value = "type") type: Int,
    ): ResponseResult<DynamicListBean>

    /**
     * 隐藏动态
     */
    @POST(API_DYNAMIC_HIDE)
    suspend fun dynamicHide(
        @Body body: RequestBody
    ): ResponseResult<Any>

    /**
     * 动态是否有效
     */
    @GET("api/user/dynamic/dynamic/{dynamicId}")
    suspend fun dynamicEffective(
        @Path(value = "dynamicId", encoded = true) dynamicId: String
    ): ResponseResult<Any>

    /**
     * 检测动态是否可转发
     */
    @POST(API_DYNAMIC_CHECK_FORWARD)
    suspend fun checkFroward(
        @Body body: RequestBody
    ): ResponseResult<DynamicForwardInfoBean>

    /**
     * 动态点赞
     */
    @POST(API_DYNAMIC_LIKE)
    suspend fun dynamicLike(
        @Body body: RequestBody
    ): ResponseResult<Any>

    /**
     * 是否允许评论
     */
    @POST(API_DYNAMIC_COMMENT)
    suspend fun changeDynamicComment(
        @Body body: RequestBody,
    ): ResponseResult<Any>

    /**
     * 动态置顶
     */
    @POST(API_DYNAMIC_TOP)
    suspend fun dynamicTop(
        @Body body: RequestBody
    ): ResponseResult<Any>

    /**
     * 动态分享+1
     */
    @POST(API_DYNAMIC_SHARE_COUNT)
    suspend fun dynamicShareCount(
        @Body body: RequestBody
    ): ResponseResult<Any>

    /**
     * 修改动态可见性
     */
    @POST(API_DYNAMIC_VISIBLE)
    suspend fun changeDynamicVisible(
        @Body body: RequestBody,
    ): ResponseResult<Any>

    /**
     * 动态发布
     */
    @POST(API_DYNAMIC_ADD)
    suspend fun dynamicPost(
        @Body body: RequestBody,
    ): ResponseResult<Any>


    /**
     * 动态事件更新
     */
    @POST(API_DYNAMIC_EVENT_EDIT)
    suspend fun dynamicPostEventEdit(
        @Body body: RequestBody,
    ): ResponseResult<Any>

    /**
     * 关注用户
     */
    @POST(API_DYNAMIC_USER_FOLLOW)
    suspend fun dynamicFollowUser(
        @Body body: RequestBody
    ): ResponseResult<Any>

    /**
     * 举报
     */
    @POST(API_DYNAMIC_REPORT)
    suspend fun dynamicReport(
        @Body body: RequestBody
    ): ResponseResult<Any>

    /**
     * 获取动态投票信息
     */
    @GET("api/user/eventDynamic/voteInfo")
    suspend fun dynamicGetVote(
        @Query(value = "dynamicId") dynamicId: Int
    ): ResponseResult<DynamicVoteInfoBean>

    /**
     * 动态投票操作
     */
    @POST("api/user/eventDynamic/voteEvent")
    suspend fun dynamicSendVote(
        @Body body: RequestBody
    ): ResponseResult<Any>

    /**
     * 动态打赏礼物列表
     */
    @GET("api/user/dynamic/dynamicRewardGiftList")
    suspend fun dynamicGetGift(): ResponseResult<List<DynamicGiftInfoBean>>

    /**
     * 动态打赏操作
     */
    @POST("api/user/dynamic/dynamicReward")
    suspend fun dynamicSendGift(
        @Body body: RequestBody
    ): ResponseResult<Any>

    /**
     * 记录动态浏览量
     */
    @POST("api/user/dynamic/recordBrowse")
    suspend fun dynamicRecordBrowse(
        @Body body: RequestBody
    ): ResponseResult<Any>

    /**
     * 获取他人主页动态列表
     */
    @POST("api/user/dynamic/userInfoDynamicList")
    suspend fun getUserDynamicList(
        @Body body: RequestBody
    ): ResponseResult<List<DynamicListBean>>

    /**
     * 获取家族动态列表
     */
    @GET("api/user/dynamic/familyMomentList")
    suspend fun getFamilyDynamicList(
        @Query(value = "familyId") familyId: Int,
        @Query(value = "dynamicId") dynamicId: String,
        @Query(value = "page") pageNo: Int,
        @Query(value = "size") pageSize: Int
    ): ResponseResult<List<DynamicListBean>>

    /**
     * 删除动态
     */
    @DELETE("api/user/dynamic/deleteDynamic/{dynamicId}")
    suspend fun dynamicDel(
        @Path(value = "dynamicId", encoded = true) dynamicId: String
    ): ResponseResult<Any>

    /**
     * 获取动态隐藏列表
     */
    @GET("api/user/dynamic/blockedDynamicList/{page}/{size}")
    suspend fun getDynamicBlockedList(
        @Path(value = "page", encoded = true) page: Int,
        @Path(value = "size", encoded = true) size: Int
    ): ResponseResult<List<DynamicListBean>>

    /**
     * 故事列表页
     */
    @GET("api/user/story/userStory")
    suspend fun getStoryUserList(
        @Query(value = "conditionTime", encoded = true) conditionTime: Int,
        @Query(value = "page", encoded = true) page: Int,
        @Query(value = "size", encoded = true) size: Int
    ): ResponseResult<StoryUserListBaseInfo>

    /**
     * 删除故事评论
     */
    @DELETE("api/user/story/commentDelete/{storyId}/{commentId}")
    suspend fun delStoryComment(
        @Path(value = "storyId", encoded = true) storyId: Int,
        @Path(value = "commentId", encoded = true) commentId: Int
    ): ResponseResult<Any>

    /**
     * 故事预览页
     */
    @GET("api/user/story/userStoryList")
    suspend fun getUserStoryInfo(
        @Query(value = "targetUid") userId: Int,
        @Query(value = "storyId") storyId: String
    ): ResponseResult<StorySingleUserDetail>

    /**
     * This overload calls the same story preview endpoint but takes no storyId, so that query
     * parameter is left out of the URL entirely rather than sent empty. Story IDs are Int in the
     * comment, like-list and comment-delete calls, and String here and in storyEffective. Retrofit
     * sends either type as its toString() text, so callers convert an ID to match the method they
     * pick.
     */
    @GET("api/user/story/userStoryList")
    suspend fun getUserStoryInfo(
        @Query(value = "targetUid") userId: Int,
    ): ResponseResult<StorySingleUserDetail>

    /**
     * 故事评论上传
     */
    @POST("api/user/story/commentPublish")
    suspend fun storyAddComment(
        @Body body: RequestBody
    ): ResponseResult<StoryCommentBean>

    /**
     * 故事评论列表
     */
    @GET("api/user/story/commentList")
    suspend fun getStoryCommentList(
        @Query(value = "storyId") storyId: Int,
        @Query(value = "page") pageNo: Int,
        @Query(value = "size") pageSize: Int
    ): ResponseResult<List<StoryCommentBean>>

    /**
     * 故事点赞列表
     */
    @GET("api/user/story/likeList")
    suspend fun getStoryLikeList(
        @Query(value = "storyId") storyId: Int,
        @Query(value = "page") pageNo: Int,
        @Query(value = "size") pageSize: Int
    ): ResponseResult<List<StoryCommentBean>>

    /**
     * 故事点赞
     */
    @POST("api/user/story/likeStory")
    suspend fun storyLike(
        @Body body: RequestBody
    ): ResponseResult<Any>

    /**
     * 故事发布
     */
    @POST("api/user/story/storyPublish")
    suspend fun storyPost(
        @Body body: RequestBody
    ): ResponseResult<Any>

    /**
     * 故事是否有效
     */
    @GET("api/user/story/status/{storyId}")
    suspend fun storyEffective(
        @Path(value = "storyId", encoded = true) storyId: String
    ): ResponseResult<Any>

    /**
     * 动态配置
     */
    @GET(API_DYNAMIC_CONFIG)
    suspend fun getDynamicConfig(
        @Query(value = "eventType") keyword: Int,
    ): ResponseResult<DynamicConfigBean>

    /**
     * 判断用户是否有故事
     */
    @GET(API_STORY_EXIST)
    suspend fun existStory(): ResponseResult<StorySelfInfo>

}
