/*
 * Declares the Retrofit endpoints for voice chat rooms: mic seats, room info and members, admins
 * and blacklists, room passwords, seat applications, themes, special seats, votes, lotteries,
 * custom backgrounds and the song station. Most paths come from ChatRoomServiceKt constants; four
 * use inline string literals instead. Lookups mostly use GET with query parameters. State changes
 * use POST with a caller-built RequestBody, whose JSON fields the caller must match to the server.
 * Several song station reads also use POST. Each method returns a ResponseResult, with Any where
 * only success or failure matters.
 */
package com.valsafen.network.business.service

import com.valsafen.network.business.entity.mine.BlackInfo
import com.valsafen.network.business.entity.chatroom.MusicListBaseInfo
import com.valsafen.network.business.entity.chatroom.MusicListInfo
import com.valsafen.network.business.entity.chatroom.MusicTagInfo
import com.valsafen.network.business.entity.chatroom.SearchUserEntity
import com.valsafen.network.business.entity.chatroom.SpecialSeatModel
import com.valsafen.network.business.entity.chatroom.ThemeModel
import com.valsafen.network.business.entity.liveroom.ChatRoomSeatApplyListInfoBase
import com.valsafen.network.business.entity.liveroom.ChatRoomSeatNoInfo
import com.valsafen.network.business.entity.liveroom.LiveRoomUserBase
import com.valsafen.network.business.entity.liveroom.RoomInfo
import com.valsafen.network.business.entity.liveroom.VoteConfigInfo
import com.valsafen.network.business.entity.liveroom.WeekRankBaseInfo
import com.valsafen.network.core.ResponseResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import okhttp3.RequestBody

/**
 * Every method is suspend, and Retrofit supplies the implementation.
 */
interface ChatRoomService {

    /**
     * 用户上麦/下麦
     */
    @POST(API_UP_DOWN_MIC)
    suspend fun seatUpOrDown(@Body requestBody: RequestBody): ResponseResult<Any>


    /**
     * 禁麦/解禁麦
     */
    @POST(API_MIC_ON_OFF)
    suspend fun micOnOff(@Body requestBody: RequestBody): ResponseResult<Any>


    /**
     * 麦位锁麦/解锁
     */
    @POST(API_LOCK_MIC)
    suspend fun seatOperation(@Body requestBody: RequestBody): ResponseResult<Any>


    /**
     * 麦位隐藏/麦位打开
     */
    @POST(API_MIC_SEAT_OPEN_CLOSE)
    suspend fun micEditSave(@Body requestBody: RequestBody): ResponseResult<Any>


    /**
     *  获取麦位列表信息
     */

    @GET(API_GET_MIC_SEAT)
    suspend fun getMicSeats(@Query("roomId") roomId: Int): ResponseResult<ChatRoomSeatNoInfo>

    /**
     * 麦位下麦
     */
    @POST(API_KICK_MIC)
    suspend fun kickMic(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     *获取聊天室信息
     */
    @GET(API_GET_CHAT_ROOM_EDIT_INFO)
    suspend fun getChatRoomEditInfo(@Query("roomId") roomId: Int): ResponseResult<RoomInfo>

    /**
     *获取聊天室成员列表
     */
    @GET(API_MEMBER_LIST)
    suspend fun roomUserList(
        @Query("roomId") roomId: Int,
        @Query("pageNo") page: Int,
        @Query("pageSize") size: Int,
        @Query("type") type: Int// -1全部/1在线/2离线
    ): ResponseResult<LiveRoomUserBase>


    /**
     *获取一周时间内的排行信息排行
     */
    @GET(API_WEEK_RANKING_INFO)
    suspend fun getWeekRankingInfo(@Query("targetUid") targetUid: Int): ResponseResult<WeekRankBaseInfo>


    /**
     *设置管理员接口
     */
    @POST(API_ADMIN_LIST_ADD)
    suspend fun roomAdminListAdd(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     *删除管理员接口
     */
    @POST(API_ADMIN_LIST_DEL)
    suspend fun roomAdminListDel(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     *管理员列表
     */
    @GET(API_ADMIN_LIST)
    suspend fun roomAdminList(
        @Query("roomId") roomId: Int
    ): ResponseResult<List<BlackInfo>>

    /**
     *非管理添加管理分页版
     */
    @GET(API_ADMIN_LIST_NOT_MANAGER)
    suspend fun getNotManagerList(
        @Query("roomId") roomId: Int,
        @Query("uidOrName") uidOrName: String?,
        @Query("location") location: Int,// ,房间0.麦上10
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("type") type: Int// 1添加管理用户
    ): ResponseResult<List<SearchUserEntity>>

    /**
     *获取用户拉黑列表
     */
    @GET("api/user/userRelation/blackList")
    suspend fun roomBlackList(
        @Query("roomId") roomId: Int,
        @Query("page") page: Int,
        @Query("size") pageSize: Int
    ): ResponseResult<List<BlackInfo>>

    /**
     *拉黑用户
     */
    @POST("api/user/userRelation/blackUser")
    suspend fun roomBlackListAdd(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     *判断房间是否需要密码
     */
    @GET(API_GET_JUDGE_ROOM_PWD)
    suspend fun judgeRoomPassword(
        @Query("roomId") roomId: Int,
        @Query("smallWindow") smallWindow: String
    ): ResponseResult<Int>

    /**
     *被送礼用户，主动上麦  （前端禁止使用）
     */
    @POST(API_INVITE_GO_SEAT)
    suspend fun agreeInviteGoSeat(@Body requestBody: RequestBody): ResponseResult<Any>


    /**
     *用户不同意该邀请上麦（前端禁止使用）
     */
    @POST(API_CANCEL_INVITE_GO_SEAT)
    suspend fun cancelInviteGoSeat(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     *获取正在申请上麦列表
     */
    @GET(API_GET_APPLY_SEAT_LIST)
    suspend fun getApplySeatList(@Query("roomId") roomId: Int, @Query("seatType") seatType: Int, @Query("page") page: Int): ResponseResult<ChatRoomSeatApplyListInfoBase>

    /**
     * 校验房间密码
     */
    @POST(API_GET_CHECK_ROOM_PWD)
    suspend fun checkVerifyPassword(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * 购买聊天室
     */
    @POST(API_BUY_CHAT_ROOM)
    suspend fun buyChatRoom(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * 获取聊天室模板列表
     */
    @GET(API_THEME_LIST)
    suspend fun getRoomThemeList(@Query("roomId") roomId: Int): ResponseResult<List<ThemeModel>>

    /**
     * 聊天室模板切换
     */
    @POST(API_USE_THEME)
    suspend fun useRoomTheme(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * 获取申请上麦人数
     */
    @GET(API_VOICE_APPLY_NUM)
    suspend fun voiceApplyNum(@Query("roomId") roomId: Int): ResponseResult<Long>

    /**
     * 购买模板
     */
    @POST(API_BUY_THEME)
    suspend fun buyRoomTheme(@Body requestBody: RequestBody): ResponseResult<ThemeModel>

    /**
     * 特殊麦位信息
     */
    @GET(API_SPECIAL_SEAT_LIST)
    suspend fun getRoomSpecialSeatInfo(@Query("roomId") roomId: Int): ResponseResult<List<SpecialSeatModel>>

    /**
     * 使用麦位
     */
    @POST(API_USE_SPECIAL_SEAT)
    suspend fun useRoomSpecialSeat(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * 购买麦位
     */
    @POST(API_BUY_SPECIAL_SEAT)
    suspend fun buyRoomSpecialSeat(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     *  获取房间顶部投票配置信息
     */
    @GET(API_VOTE_CONFIG)
    suspend fun getVoteConfig(): ResponseResult<VoteConfigInfo>

    /**
     *  开始投票
     */
    @POST(API_START_VOTE)
    suspend fun startVote(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     *  切换麦位样式
     */
    @POST(API_VOICE_ROOM_UPDATE_MIC_STYLE)
    suspend fun updateMicStyle(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     *  主播开启抽奖
     */

    @POST(API_BALLOT_START)
    suspend fun ballotStart(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * Clears the pending seat application list for a room. The room and any other fields must be
     * in the body.
     */
    @POST(API_GET_APPLY_SEAT_CLEAR)
    suspend fun clearApplySeatList(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * Posts to the audience apply path, so a listener can ask for a seat.
     */
    @POST(API_APPLY_GO_SEAT)
    suspend fun applyGoSeat(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * Withdraws the caller's own pending seat application, unlike refuseApplySeat, which acts on
     * someone else's.
     */
    @POST(API_GET_APPLY_SEAT_CANCEL)
    suspend fun cancelApplySeat(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * Despite its name, the path serves both agreeing to and refusing an application. The choice
     * must be carried in the request body.
     */
    @POST(API_GET_APPLY_SEAT_REFUSE)
    suspend fun refuseApplySeat(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * Takes no parameters. The Boolean answers whether the user may upload a custom room
     * background.
     */
    @GET(API_CHECK_CUSTOM_BG_PERMISSION)
    suspend fun checkCustomBgPermission(): ResponseResult<Boolean>

    /**
     * Uploads a room background. The caller decides what the RequestBody holds and its media type.
     */
    @POST(API_UPLOAD_CHAT_ROOM_BG)
    suspend fun uploadChatRoomBg(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * Unlike the other POST calls here, this one expects a String payload in the result.
     */
    @POST(API_DEL_CHAT_ROOM_BG)
    suspend fun delChatRoomBg(@Body requestBody: RequestBody): ResponseResult<String>

    /**
     * Ends a vote, the counterpart of startVote.
     */
    @POST(API_END_VOTE)
    suspend fun endVote(@Body requestBody: RequestBody): ResponseResult<Any>

    //批量拉黑
    @POST("api/chat/voice/batchBlack")
    suspend fun addBlockList(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * Posts to the live clearScreen path, which clears the room's interaction area.
     */
    @POST(API_CLEAR_MSG_BOARD)
    suspend fun clearMsgBoard(@Body requestBody: RequestBody): ResponseResult<Any>

    //------------------------------点歌台----------------------
    @POST(API_SONG_STATION_PLAY_LIST_MUSIC)
    suspend fun getPlayListMusic(@Body body: RequestBody): ResponseResult<MusicListBaseInfo>

    /**
     * Returns a plain list of songs, while the play list and the want list come wrapped in
     * MusicListBaseInfo.
     */
    @POST(API_SONG_STATION_RECENTLY_PLAYED)
    suspend fun getRecentlyPlayed(@Body body: RequestBody): ResponseResult<List<MusicListInfo>>

    /**
     * Fetches the songs that listeners asked for. Paging or filter fields, if any, go in the body.
     */
    @POST(API_SONG_STATION_USER_WANT)
    suspend fun getUserWant(@Body body: RequestBody): ResponseResult<MusicListBaseInfo>

    /**
     * Turns the song station on or off. The wanted state is sent in the body.
     */
    @POST(API_SONG_STATION_USED_STATUS)
    suspend fun songStationUsedStatus(@Body body: RequestBody): ResponseResult<Any>

    /**
     * Pins a song to the top of the play list.
     */
    @POST(API_SONG_STATION_PLAY_LIST_TOP)
    suspend fun setPlayListTop(@Body body: RequestBody): ResponseResult<Any>

    /**
     * Posts to the musicPlay path, which its constant labels as removing a song from the play
     * list.
     */
    @POST(API_SONG_STATION_PLAY_LIST_REMOVE)
    suspend fun setPlayListRemove(@Body body: RequestBody): ResponseResult<Any>

    /**
     * Requests a song for the room.
     */
    @POST(API_SONG_STATION_SELECT_SONG_PLAY)
    suspend fun selectSongPlay(@Body body: RequestBody): ResponseResult<Any>

    /**
     * One endpoint covers deleting, accepting, ignoring or accepting all want-list entries. The
     * body must name the action and the target.
     */
    @POST(API_SONG_STATION_USER_WANT_CONTROLLER)
    suspend fun userWantController(@Body body: RequestBody): ResponseResult<Any>

    /**
     * GET without parameters that returns the music library's category tags.
     */
    @GET(API_GET_MUSIC_LIB_TYPE)
    suspend fun getMusicLibType(): ResponseResult<List<MusicTagInfo>>

    /**
     *  获取音乐库地址(列表)
     */
    @POST(API_GET_MUSIC_LIB_LIST)
    suspend fun getMusicLibList(@Body requestBody: RequestBody): ResponseResult<List<MusicListInfo>>

    //新手引导状态上报
    @POST("api/user/set/guideReport")
    suspend fun readNewOperation(@Body body: RequestBody): ResponseResult<Any>
}
