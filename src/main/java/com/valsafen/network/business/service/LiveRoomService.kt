/*
 * Declares the Retrofit contract for the live-room client. Each suspend method maps one HTTP call
 * to a relative path. Inputs are either query parameters or a RequestBody that the caller builds.
 * The server payload comes back wrapped in ResponseResult. Retrofit builds the implementation from
 * the annotations, so callers get an instance from a Retrofit object and call the methods from a
 * coroutine. No method holds state: calls share only that Retrofit instance's base URL, HTTP
 * client and converter. After the interface, the string constants repeat many of the same paths
 * one by one, so a path edited in an annotation must also be edited in its constant to keep them
 * equal.
 */
package com.valsafen.network.business.service

import com.valsafen.common.model.MinePageInfo
import com.valsafen.network.business.entity.chatroom.PkInviteTIme
import com.valsafen.network.business.entity.chatroom.RoomRocketInfo
import com.valsafen.network.business.entity.liveroom.AnchorCharmRankInfoEvent
import com.valsafen.network.business.entity.liveroom.AnchorResponse
import com.valsafen.network.business.entity.liveroom.BeautyResourceResponse
import com.valsafen.network.business.entity.liveroom.ChallengeCompletionPopupVo
import com.valsafen.network.business.entity.liveroom.ChallengeHistoryVo
import com.valsafen.network.business.entity.liveroom.ChallengeInfoVo
import com.valsafen.network.business.entity.liveroom.CreateLiveRoomResponse
import com.valsafen.network.business.entity.liveroom.CurrentLiveData
import com.valsafen.network.business.entity.liveroom.EnterRoomCheckInfo
import com.valsafen.network.business.entity.liveroom.GiftDetailVo
import com.valsafen.network.business.entity.liveroom.GiftGalleryEntranceVo
import com.valsafen.network.business.entity.liveroom.GiftGalleryPanelVo
import com.valsafen.network.business.entity.liveroom.GiftWallDetailInfo
import com.valsafen.network.business.entity.liveroom.GiftWallInfo
import com.valsafen.network.business.entity.liveroom.LastRoomInfo
import com.valsafen.network.business.entity.liveroom.LiveActivity
import com.valsafen.network.business.entity.liveroom.LiveContributeUserBase
import com.valsafen.network.business.entity.liveroom.LiveLabel
import com.valsafen.network.business.entity.liveroom.LiveManager
import com.valsafen.network.business.entity.liveroom.LivePKSupportRankBase
import com.valsafen.network.business.entity.liveroom.LiveRankListBaseInfo
import com.valsafen.network.business.entity.liveroom.LiveRoomUser
import com.valsafen.network.business.entity.liveroom.MicSeat
import com.valsafen.network.business.entity.liveroom.MicUser
import com.valsafen.network.business.entity.liveroom.MyTeamInfo
import com.valsafen.network.business.entity.liveroom.PKFinishCheckInfo
import com.valsafen.network.business.entity.liveroom.PKFriends
import com.valsafen.network.business.entity.liveroom.PKHistoryResponse
import com.valsafen.network.business.entity.liveroom.PKMicSeatData
import com.valsafen.network.business.entity.liveroom.PKOnlineUser
import com.valsafen.network.business.entity.liveroom.PartyAdAgree
import com.valsafen.network.business.entity.liveroom.PersonalInfo
import com.valsafen.network.business.entity.liveroom.RedPkgConfigInfo
import com.valsafen.network.business.entity.liveroom.RedPkgDetailInfo
import com.valsafen.network.business.entity.liveroom.RedPkgDetailStatus
import com.valsafen.network.business.entity.liveroom.RedPkgHistoryRecordInfo
import com.valsafen.network.business.entity.liveroom.RoomFreeGiftInfo
import com.valsafen.network.business.entity.liveroom.RoomInfo
import com.valsafen.network.business.entity.liveroom.RoomTextStickerModel
import com.valsafen.network.business.entity.liveroom.SendDanmuResponse
import com.valsafen.network.business.entity.liveroom.TeamPkCheckStatus
import com.valsafen.network.business.entity.liveroom.TeamPkMemberResponse
import com.valsafen.network.business.entity.liveroom.UserCountResponse
import com.valsafen.network.business.entity.liveroom.UserPropInfo
import com.valsafen.network.business.entity.liveroom.VipGoHot
import com.valsafen.network.business.entity.liveroom.WallPaper
import com.valsafen.network.business.entity.liveroom.WishInfo
import com.valsafen.network.business.entity.liveroom.ZegoTokenInfo
import com.valsafen.network.business.entity.liveroom.ZegoTokenResponse
import com.valsafen.network.core.ResponseResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import okhttp3.RequestBody

/**
 * Retrofit resolves every path here against the base URL. None of them starts with a slash, so
 * each is appended to the base URL's own path instead of replacing it. A suspend method that
 * returns a plain body type, as all of these do, throws HttpException on a non-2xx response and
 * lets I/O failures propagate, so callers need their own error handling around each call.
 */
interface LiveRoomService {


    /**
     * Whether the sticker is used or deleted is not in the URL. The server can only learn it from
     * the body the caller builds, which also carries the sticker identity.
     * API_TEXT_STICKER_USEORDELETE holds the same path.
     */
    @POST("api/chat/text/sticker/useOrDelete")
    suspend fun textStickerUseOrDelete(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * Same path as API_TEXT_STICKER_USE_COUNT. The payload is typed Any, so callers get no typed
     * data back and can act only on the call's outcome.
     */
    @POST("api/chat/text/sticker/useNum")
    suspend fun textStickerUse(@Body requestBody: RequestBody): ResponseResult<Any>
    /**
     * Takes no parameters, unlike most reads in this interface, so the request names neither a
     * room nor a user.
     */
    @GET("api/chat/text/sticker/loadList")
    suspend fun getTextStickerList(): ResponseResult<List<RoomTextStickerModel>>
    /**
     * Matches API_CLOSE_VIDEO_CALL. Everything beyond the path, including the setting being
     * changed, comes from the caller's body.
     */
    @POST("api/chat/call/videoCallSwitch")
    suspend fun videoCallSwitch(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * Lives under api/user, while most calls here are under api/chat. No id is sent, so the
     * request names no particular anchor.
     */
    @GET("api/user/userInfo/getAnchorInfo")
    suspend fun getAnchorInfo(): ResponseResult<AnchorResponse>

    /**
     * Returns MinePageInfo from the common model package, not a live-room entity. It shares the
     * api/user/userInfo path family with getAnchorInfo.
     */
    @GET("api/user/userInfo/personalInfo")
    suspend fun getUserInfo(): ResponseResult<MinePageInfo>

    /**
     * The packet's settings travel in the body. redPkgBaseConfig reads the per-room settings a
     * caller can consult before building that body.
     */
    @POST("api/chat/redPacket/sendRedPacket")
    suspend fun redPkgAdd(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * Pages with the keys page and size, while getLiveUserList and several other room lists use
     * pageNo and pageSize. The key names are fixed by the annotations, so they cannot be swapped
     * between endpoints.
     */
    @GET("api/chat/redPacket/redPacketRecord")
    suspend fun redPkgHistoryRecord(
        @Query("action") action: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ResponseResult<RedPkgHistoryRecordInfo>

    /**
     * Pages through one packet's detail, selected by its integer id. redPkgStatus reads the state
     * of the same id without paging.
     */
    @GET("api/chat/redPacket/redPacketInfo")
    suspend fun redPkgDetail(
        @Query("redPacketId") redPacketId: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ResponseResult<RedPkgDetailInfo>

    /**
     * Takes only the packet id, so it fits a quick check before calling redPkgGet or redPkgDetail
     * for that same id.
     */
    @GET("api/chat/redPacket/redPacketStatus")
    suspend fun redPkgStatus(@Query("redPacketId") redPacketId: Int): ResponseResult<RedPkgDetailStatus>

    /**
     * Claiming sends its input in a body, whereas status and detail for a packet are plain GETs
     * keyed by redPacketId.
     */
    @POST("api/chat/redPacket/receiveRedPacket")
    suspend fun redPkgGet(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * Keyed by hostUid alone. getLiveGiftWallDetail narrows the same wall to one gift by adding
     * giftId.
     */
    @GET("api/chat/giftWall/giftWallInfo")
    suspend fun getLiveGiftWall(@Query("hostUid") hostUid: Int): ResponseResult<GiftWallInfo>

    @GET("api/chat/giftWall/giftWallDetail")
    suspend fun getLiveGiftWallDetail(
        @Query("hostUid") hostUid: Int,
        @Query("giftId") giftId: Int
    ): ResponseResult<GiftWallDetailInfo>

    /**
     * Unlike the other red packet reads, this one is keyed by roomId rather than by a packet id.
     */
    @GET("api/chat/redPacket/redPacketSetting")
    suspend fun redPkgBaseConfig(@Query("roomId") roomId: Int): ResponseResult<RedPkgConfigInfo>

    /**
     * The Kotlin parameter uid goes out under the query key targetUid, because Retrofit uses the
     * annotation name, not the parameter name. Renaming the parameter changes nothing on the wire.
     */
    @GET("api/chat/live/getLiveUserInfo")
    suspend fun getLiveUserInfo(
        @Query("roomId") roomId: Int,
        @Query("targetUid") uid: Int
    ): ResponseResult<PersonalInfo>

    /**
     * Saving and editing share one path, so the body alone tells the two apart. wishInfo reads
     * back the stored list for a room.
     */
    @POST("api/chat/wish/saveOrEdit")
    suspend fun wishGiftSave(
        @Body requestBody: RequestBody
    ): ResponseResult<Any>

    @GET("api/chat/wish/wishInfo")
    suspend fun wishInfo(@Query("roomId") roomId: Int): ResponseResult<WishInfo>

    /**
     * Shares its path with API_LIVE_USER_LIST and returns a bare list. getContributeList calls the
     * v2 variant of this path instead.
     */
    @GET("api/chat/live/getLiveUserList")
    suspend fun getLiveUserList(
        @Query("roomId") roomId: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ResponseResult<List<LiveRoomUser>>

    /**
     * Same resource as getLiveUserList, but on the v2 path with an extra type parameter. It
     * returns a LiveContributeUserBase object rather than a bare list, so the two results are not
     * interchangeable.
     */
    @GET("api/chat/live/v2/getLiveUserList")
    suspend fun getContributeList(
        @Query("roomId") roomId: Int,
        @Query("type") type: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ResponseResult<LiveContributeUserBase>


    /**
     * Kotlin parameters pageNo and pageSize are sent as page and size. This overload omits
     * uidOrName, so the query carries no search term.
     */
    @GET("api/chat/redPacket/searchRoomUser")
    suspend fun selectLiveUserList(
        @Query("roomId") roomId: Int,
        @Query("page") pageNo: Int,
        @Query("size") pageSize: Int
    ): ResponseResult<List<LiveRoomUser>>

    /**
     * An overload on the same path that adds uidOrName. Callers pick the searching form just by
     * passing a keyword first; Retrofit URL-encodes the keyword as a query value.
     */
    @GET("api/chat/redPacket/searchRoomUser")
    suspend fun selectLiveUserList(
        @Query("uidOrName") keyword: String,
        @Query("roomId") roomId: Int,
        @Query("page") pageNo: Int,
        @Query("size") pageSize: Int
    ): ResponseResult<List<LiveRoomUser>>

    /**
     * Matches API_PK_RANDOM. The match request is built entirely in the body, and the typed-Any
     * payload leaves nothing to read back.
     */
    @POST("api/chat/live/randomLiveMatch")
    suspend fun randomPKMatch(@Body requestBody: RequestBody): ResponseResult<Any>


    /**
     * No parameters. The returned VipGoHot is the read that pairs with doHotRoom, which posts the
     * actual request.
     */
    @GET("api/chat/live/remainRoomNum")
    suspend fun vipGoHotCount(): ResponseResult<VipGoHot>


    /**
     * Reads the v2 sticker list. stickerUse posts to the same tags path family to record a use.
     */
    @GET("api/chat/beauty/tags/loadList/v2")
    suspend fun getBeautySticker(): ResponseResult<BeautyResourceResponse>

    @POST("api/chat/beauty/tags/useNum")
    suspend fun stickerUse(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * Pages with pageNo and pageSize and returns one PKHistoryResponse object, not a bare list.
     */
    @GET("api/chat/live/pkHistoryList")
    suspend fun getPKHistoryList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ResponseResult<PKHistoryResponse>


    /**
     * Lives under api/live/preview rather than api/chat and returns a String payload.
     * cancelReserveLivePreview is its counterpart with the same return type.
     */
    @POST("api/live/preview/reserve")
    suspend fun reserveLivePreview(@Body requestBody: RequestBody): ResponseResult<String>

    @POST("api/live/preview/cancelReserve")
    suspend fun cancelReserveLivePreview(@Body requestBody: RequestBody): ResponseResult<String>


    @GET("api/chat/live/labelList")
    suspend fun getLiveLabel(): ResponseResult<List<LiveLabel>>

    @GET("api/chat/live/activitySlideshow")
    suspend fun getRoomActivities(): ResponseResult<List<LiveActivity>>

    /**
     * The only call here that returns CreateLiveRoomResponse. Its path equals API_CREATE_LIVE.
     */
    @POST("api/chat/live/createLiveRoom")
    suspend fun createLiveRoom(@Body requestBody: RequestBody): ResponseResult<CreateLiveRoomResponse>


    /**
     * Keyed by an Int roomId and returns PKFinishCheckInfo. checkPkEndStatus covers the team
     * variant and sends no parameters.
     */
    @GET("api/chat/live/getPkInfo")
    suspend fun checkFinishPK(@Query("roomId") roomId: Int): ResponseResult<PKFinishCheckInfo>

    @GET("api/chat/live/getTeamPkInfo")
    suspend fun checkPkEndStatus(): ResponseResult<TeamPkCheckStatus>

    /**
     * Posts to endLiveRoom and returns CurrentLiveData. saveLiveRoom uses this exact path and
     * return type, so whatever separates the two calls must be in the body.
     */
    @POST("api/chat/live/endLiveRoom")
    suspend fun finishLive(@Body requestBody: RequestBody): ResponseResult<CurrentLiveData>

    /**
     * Ends a single PK on endLivePk. teamPKFinish posts to endTeamPk for the team form.
     */
    @POST("api/chat/live/endLivePk")
    suspend fun finishPK(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/live/endTeamPk")
    suspend fun teamPKFinish(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * Same path and result type as finishLive, both equal to API_FINISH_LIVE.
     */
    @POST("api/chat/live/endLiveRoom")
    suspend fun saveLiveRoom(@Body requestBody: RequestBody): ResponseResult<CurrentLiveData>

    @GET("api/chat/live/friendPkList")
    suspend fun getPKFriendsList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ResponseResult<List<PKFriends>>

    /**
     * roomId is a String here, while most room calls take an Int. Retrofit writes either one as
     * text in the query, so the wire format is the same.
     */
    @GET("api/chat/live/pkSupporterRankList")
    suspend fun getPKSupportersRank(@Query("roomId") roomId: String): ResponseResult<LivePKSupportRankBase>


    /**
     * Posts under api/chat/voice, not the mic/communicate or party families used by the other seat
     * invites in this interface.
     */
    @POST("api/chat/voice/invite/onSeat")
    suspend fun hostChatRoomInvite(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * setLiveManager and removeLiveManager take bodies, while getManagerList reads the result back
     * by roomId.
     */
    @POST("api/chat/manager/setAs")
    suspend fun setLiveManager(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/manager/remove")
    suspend fun removeLiveManager(@Body requestBody: RequestBody): ResponseResult<Any>

    @GET("api/chat/manager/list")
    suspend fun getManagerList(@Query("roomId") roomId: Int): ResponseResult<List<LiveManager>>

    /**
     * Sends three Int keys: roomId, targetUid and rankingType. rankingType picks the ranking, so
     * one path serves several lists.
     */
    @GET("api/chat/live/liveRoomRank")
    suspend fun getLiveRoomRank(
        @Query("roomId") roomId: Int,
        @Query("targetUid") targetUid: Int,
        @Query("rankingType") rankingType: Int
    ): ResponseResult<LiveRankListBaseInfo>

    /**
     * Keyed by hostUid and returns AnchorCharmRankInfoEvent. Its path equals
     * API_ANCHOR_CHARM_RANK_INFO.
     */
    @GET("api/chat/live/anchorCharmRankInfo")
    suspend fun getAnchorCharmRankInfo(
        @Query("hostUid") hostUid: Int
    ): ResponseResult<AnchorCharmRankInfoEvent>

    /**
     * liveCheck and micCheck share the api/chat/examine prefix. They differ only in the room
     * versus mic segment and in the body each caller sends.
     */
    @POST("api/chat/examine/room/display/check")
    suspend fun liveCheck(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/examine/mic/display/check")
    suspend fun micCheck(@Body requestBody: RequestBody): ResponseResult<Any>


    @POST("api/chat/live/follow")
    suspend fun followUser(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/report/commonReport")
    suspend fun report(@Body body: RequestBody): ResponseResult<Any>

    /**
     * Matches API_DO_HOT_ROOM. vipGoHotCount reads the related count from remainRoomNum.
     */
    @POST("api/chat/live/topLiveRoom")
    suspend fun doHotRoom(@Body requestBody: RequestBody): ResponseResult<Any>


    /**
     * refusePK, agreePK and invitePK all post to api/chat/live. Their bodies carry the PK to act
     * on, and none returns typed data.
     */
    @POST("api/chat/live/refuseLivePk")
    suspend fun refusePK(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/live/beginLivePkAccept")
    suspend fun agreePK(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/live/beginLivePk")
    suspend fun invitePK(@Body requestBody: RequestBody): ResponseResult<Any>


    /**
     * Returns the rule as a String payload. getTeamPkRule follows the same pattern for team PK.
     */
    @GET("api/chat/live/bomb/getRule")
    suspend fun getRocketRuleInfo(): ResponseResult<String>

    /**
     * Takes roomId as a String and returns a list of RoomRocketInfo. Its path equals
     * API_ROOM_BOOM_INFO.
     */
    @GET("api/chat/live/bomb/getLiveRoomBombInfo")
    suspend fun getRocketInfo(@Query("roomId") roomId: String): ResponseResult<List<RoomRocketInfo>>

    /**
     * Posts to inviteLiveParticipant. agreeConnectPk and refuseConnectPk answer on the accept and
     * refuse paths of the same family.
     */
    @POST("api/chat/live/inviteLiveParticipant")
    suspend fun startConnectMic(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/live/acceptLiveParticipant")
    suspend fun agreeConnectPk(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/live/refuseLiveParticipant")
    suspend fun refuseConnectPk(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * The team PK invite set (invite, accept, refuse, begin) each post a body and return typed
     * Any. teamPKMemberList and getMyTeamInfo are the reads for the same team.
     */
    @POST("api/chat/live/acceptTeamPk")
    suspend fun agreeTeamPKInvite(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/live/refuseTeamPk")
    suspend fun refuseTeamPKInvite(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/live/inviteTeamPk")
    suspend fun teamPKInvite(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/live/beginTeamPk")
    suspend fun teamPKReadyOrStart(@Body requestBody: RequestBody): ResponseResult<Any>


    /**
     * Returns SendDanmuResponse, one of the few posts here with a typed result. The path covers
     * both horn and barrage.
     */
    @POST("api/chat/hornOrBarrage/sendHornOrBarrage")
    suspend fun sendDanmu(@Body requestBody: RequestBody): ResponseResult<SendDanmuResponse>

    /**
     * Four query keys. streamId is the only String; type and voiceVideoType are Ints whose
     * meanings the server defines.
     */
    @GET("api/chat/live/getZegoCdnUrl")
    suspend fun getZegoCDNInfo(
        @Query("roomId") roomId: Int,
        @Query("streamId") streamId: String,
        @Query("type") type: Int,
        @Query("voiceVideoType") voiceVideoType: Int
    ): ResponseResult<ZegoTokenResponse>

    /**
     * force is sent as an Int query value, not a Boolean, so callers must pass the number the
     * server expects.
     */
    @GET("api/chat/live/getZegoToken")
    suspend fun getZegoToken(
        @Query("roomId") roomId: Int,
        @Query("voiceVideoType") voiceVideoType: Int,
        @Query("force") force: Int
    ): ResponseResult<ZegoTokenInfo>

    /**
     * Reports to the server after the client's stream push. Its path equals API_PUSH_SUCCESS.
     */
    @POST("api/chat/live/streamPushedCallback")
    suspend fun pushStreamSuccess(@Body body: RequestBody): ResponseResult<Any>

    /**
     * shutUp posts to muzzle and kickOffUser to kickUser. Both send everything in the body.
     */
    @POST("api/chat/live/muzzle")
    suspend fun shutUp(@Body body: RequestBody): ResponseResult<Any>

    @POST("api/chat/live/kickUser")
    suspend fun kickOffUser(@Body body: RequestBody): ResponseResult<Any>

    /**
     * Matches API_SWITCH_BACK and posts a body. The method name and the constant's comment
     * describe different actions, so go by the path.
     */
    @POST("api/chat/live/switchBackground")
    suspend fun appBack(@Body body: RequestBody): ResponseResult<Any>

    /**
     * A GET with a roomId query, not a POST, even though it reports an event.
     */
    @GET("api/chat/live/clientReconnect")
    suspend fun zegoReconnectedSuccess(@Query("roomId") roomId: Int): ResponseResult<Any>

    /**
     * Keyed by an Int roomId and returns UserCountResponse. Its path equals API_GET_ONLINE_COUNT.
     */
    @GET("api/chat/live/onlineUserNum")
    suspend fun getOnlineUserCount(@Query("roomId") roomId: Int): ResponseResult<UserCountResponse>

    @POST("api/chat/live/like")
    suspend fun roomLikeClick(@Body body: RequestBody): ResponseResult<Any>

    /**
     * Returns a bare Int payload and takes roomId as a String.
     */
    @GET("api/chat/live/curSysVideoType")
    suspend fun getCurrentSysVideoType(@Query("roomId") roomId: String): ResponseResult<Int>

    /**
     * Reads enterRoomUserInfo by roomId and returns UserPropInfo. Its path equals
     * API_GET_PROPINFO.
     */
    @GET("api/chat/live/enterRoomUserInfo")
    suspend fun getUserProp(@Query("roomId") roomId: Int): ResponseResult<UserPropInfo>

    /**
     * Returns a list of MicSeat, while getMicList on the same mic/communicate prefix returns a
     * list of MicUser.
     */
    @GET("api/chat/mic/communicate/micSeatOnList")
    suspend fun getOtherAnchorMicInfo(@Query("roomId") roomId: Int): ResponseResult<List<MicSeat>>

    @GET("api/chat/mic/communicate/micCommunicateList")
    suspend fun getMicList(@Query("roomId") roomId: Int): ResponseResult<List<MicUser>>

    /**
     * Shares the path pkMute with mutePKUser. Retrofit sends this one as GET and that one as POST,
     * so only the HTTP method separates reading from changing.
     */
    @GET("api/chat/live/pkMute")
    suspend fun getPkMicSeatData(@Query("roomId") roomId: Int): ResponseResult<PKMicSeatData>

    @POST("api/chat/live/pkMute")
    suspend fun mutePKUser(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * sceneType picks which anchors are listed. Paging uses pageNo and pageSize.
     */
    @GET("api/chat/live/liveAnchorListBySceneType")
    suspend fun getCanPkUsers(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sceneType") sceneType: Int
    ): ResponseResult<List<PKOnlineUser>>

    @GET("api/chat/live/getPkDurationList")
    suspend fun getPkCheckTime(): ResponseResult<PkInviteTIme>

    /**
     * The Kotlin parameter is named hostUid, but its value goes out under the query key roomId.
     */
    @GET("api/chat/voice/existApplyRecord")
    suspend fun getExistApplyRecord(@Query("roomId") hostUid: Int): ResponseResult<Boolean>

    @GET("api/chat/live/getTeamPkRule")
    suspend fun getTeamPkRule(): ResponseResult<String>

    @POST("api/chat/live/leaveLiveRoom")
    suspend fun exitLiveRoom(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * Returns EnterRoomCheckInfo from checkAndRoom. hostEnterLiveRoom and enterLiveRoom post
     * separately and both return RoomInfo.
     */
    @GET("api/chat/live/checkAndRoom")
    suspend fun enterRoomCheck(@Query("roomId") roomId: Int): ResponseResult<EnterRoomCheckInfo>

    /**
     * Host entry uses anchorEnterLiveRoom, while audience entry uses enterLiveRoom. Both produce a
     * RoomInfo.
     */
    @POST("api/chat/live/anchorEnterLiveRoom")
    suspend fun hostEnterLiveRoom(@Body requestBody: RequestBody): ResponseResult<RoomInfo>

    @POST("api/chat/live/enterLiveRoom")
    suspend fun enterLiveRoom(@Body requestBody: RequestBody): ResponseResult<RoomInfo>

    @POST("api/chat/mic/communicate/invite/communicate")
    suspend fun inviteLianMai(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * Returns an Int payload. adPartyApply on the party path also returns an Int.
     */
    @POST("api/chat/mic/communicate/userApplyFor")
    suspend fun userApplyLianMai(@Body requestBody: RequestBody): ResponseResult<Int>

    @POST("api/chat/mic/communicate/videoOrAudio")
    suspend fun changeStreamType(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * Returns a String payload, while the other answers to mic invites in this group return typed
     * Any.
     */
    @POST("api/chat/mic/communicate/agree/invite")
    suspend fun audienceAgreeLianMai(@Body requestBody: RequestBody): ResponseResult<String>

    @POST("api/chat/mic/communicate/refuse/invite")
    suspend fun audienceRefuseLianMai(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/mic/communicate/anchor/agree/invite")
    suspend fun hostAgreeLianMai(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/mic/communicate/anchor/refuse/invite")
    suspend fun hostRefuseLianMai(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/mic/communicate/audience/cancel")
    suspend fun cancelRequestMai(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/mic/communicate/silent")
    suspend fun muteMai(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * hostMute posts to anchorSilent, while muteMai posts to silent on the same prefix.
     */
    @POST("api/chat/mic/communicate/anchorSilent")
    suspend fun hostMute(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/mic/communicate/closeRoomMic")
    suspend fun closeAllMai(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/mic/communicate/hangUp")
    suspend fun finishLianMai(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * Matches API_MAI_SETTING. The seat and role to apply travel in the body.
     */
    @POST("api/chat/mic/communicate/micSeatOn")
    suspend fun setLianMai(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * Party seat calls mirror the mic/communicate set on api/chat/party. Invite, apply, agree,
     * refuse and cancel each have their own path.
     */
    @POST("api/chat/party/invite/onSeat")
    suspend fun hostPartyInvite(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/party/applyForSeat")
    suspend fun adPartyApply(@Body requestBody: RequestBody): ResponseResult<Int>

    @POST("api/chat/party/refuse/onSeat")
    suspend fun adPartyRefuse(@Body requestBody: RequestBody): ResponseResult<String>

    /**
     * Returns PartyAdAgree, the only typed answer among the party seat posts.
     */
    @POST("api/chat/party/agree/onSeat")
    suspend fun adPartyAgree(@Body requestBody: RequestBody): ResponseResult<PartyAdAgree>

    @POST("api/chat/party/anchor/agree/onSeat")
    suspend fun hostPartyAgree(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/party/anchor/refuse/onSeat")
    suspend fun hostPartyRefuse(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/party/audience/cancelOnSeat")
    suspend fun adPartyCancel(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/party/silentOnSeat")
    suspend fun partyMuteMai(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/party/closeRoomSeat")
    suspend fun partyCloseAllMai(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/party/hangUpParty")
    suspend fun partyFinish(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * switchSeatType and partySeatLock are separate paths, so changing a seat's type and locking a
     * seat are separate requests.
     */
    @POST("api/chat/party/switchSeatType")
    suspend fun switchSeatType(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/party/seatVideoOrAudio")
    suspend fun partyChangeStreamType(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/party/lockSeat")
    suspend fun partySeatLock(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * Returns the same MicUser list type as getMicList, but from the party path.
     */
    @GET("api/chat/party/partyMicList")
    suspend fun partyMicList(@Query("roomId") roomId: Int): ResponseResult<List<MicUser>>

    /**
     * Pages with page and size. partyBuyWallPaper and partySetWallPaper post bodies to the same
     * image family.
     */
    @GET("api/chat/image/backgroundList")
    suspend fun partyWallPaperList(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ResponseResult<List<WallPaper>>

    @POST("api/chat/image/buyImage")
    suspend fun partyBuyWallPaper(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/image/setAsImage")
    suspend fun partySetWallPaper(@Body requestBody: RequestBody): ResponseResult<Any>

    @GET("api/chat/live/selfTeamPkInfo")
    suspend fun getMyTeamInfo(): ResponseResult<MyTeamInfo>

    @GET("api/chat/live/teamPkMemberList")
    suspend fun teamPKMemberList(): ResponseResult<TeamPkMemberResponse>

    /**
     * Posts to api/chat/examine/super/shutdown. Its path equals API_BANNED.
     */
    @POST("api/chat/examine/super/shutdown")
    suspend fun bannedOperation(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * Returns RoomFreeGiftInfo from claimFreeGift. Its path equals API_GET_LIVE_FREE_GIFT.
     */
    @POST("api/chat/gift/claimFreeGift")
    suspend fun getLiveFreeGift(@Body requestBody: RequestBody): ResponseResult<RoomFreeGiftInfo>

    /**
     * Takes no parameters and returns LastRoomInfo.
     */
    @GET("api/chat/live/latestLiveRoom")
    suspend fun getLastLiveRoom(
    ): ResponseResult<LastRoomInfo>

    /**
     * Returns a String payload. Its path equals API_EDIT_ROOM_INFO.
     */
    @POST("api/chat/live/roomInfoSet")
    suspend fun editValsaFenRoom(
        @Body requestBody: RequestBody
    ): ResponseResult<String>

    /**
     * The gift gallery reads are all GETs keyed by uid. getGiftDetail adds giftId, and
     * getChallengeCompletionPopup sends nothing.
     */
    @GET("api/chat/gift-gallery/entrance")
    suspend fun getGiftGalleryEntrance(
        @Query("uid") uid: Int
    ): ResponseResult<GiftGalleryEntranceVo>

    //礼物收集接口

    @GET("api/chat/gift-gallery/panel")
    suspend fun getGiftGalleryPanel(
        @Query("uid") uid: Int
    ): ResponseResult<GiftGalleryPanelVo>

    /**
     * Keyed by uid and giftId. Its path equals API_GIFT_GALLERY_GIFT_DETAIL.
     */
    @GET("api/chat/gift-gallery/gift")
    suspend fun getGiftDetail(
        @Query("uid") uid: Int,
        @Query("giftId") giftId: Int
    ): ResponseResult<GiftDetailVo>

    @GET("api/chat/gift-gallery/challenge")
    suspend fun getChallengeInfo(
        @Query("uid") uid: Int
    ): ResponseResult<ChallengeInfoVo>

    /**
     * Shares the challenge prefix with getChallengeInfo and adds /history.
     */
    @GET("api/chat/gift-gallery/challenge/history")
    suspend fun getChallengeHistory(
        @Query("uid") uid: Int
    ): ResponseResult<ChallengeHistoryVo>

    /**
     * The only gift gallery call with no uid.
     */
    @GET("api/chat/gift-gallery/challenge/popup")
    suspend fun getChallengeCompletionPopup(): ResponseResult<ChallengeCompletionPopupVo>
}

/**
 * These constants repeat the live-room paths of the methods above character for character. Each
 * must be edited together with its annotation, or the two stop matching.
 */
const val API_CREATE_LIVE = "api/chat/live/createLiveRoom"
const val API_ENTER_LIVE = "api/chat/live/enterLiveRoom"
const val API_EXIT_LIVE = "api/chat/live/leaveLiveRoom"
const val API_FINISH_LIVE = "api/chat/live/endLiveRoom"
const val API_HOST_ENTER_LIVE = "api/chat/live/anchorEnterLiveRoom"         //房主进房
const val API_LIVE_USER_LIST = "api/chat/live/getLiveUserList"              //房间内用户列表
/**
 * selectLiveUserList uses this one path for both overloads.
 */
const val API_LIVE_USER_LIST_SELECT = "api/chat/redPacket/searchRoomUser"   //房间内用户列表带选中
/**
 * The v2 path of getContributeList, distinct from API_LIVE_USER_LIST.
 */
const val API_GET_LIVE_USER_LIST = "api/chat/live/v2/getLiveUserList"      //房间内排行榜用户列表
const val API_USER_INFO = "api/chat/live/getLiveUserInfo"
const val API_GET_PROPINFO = "api/chat/live/enterRoomUserInfo"            //房间道具
const val API_GET_LIVE_FREE_GIFT = "api/chat/gift/claimFreeGift"          //领取礼物
const val API_SEND_DANMU = "api/chat/hornOrBarrage/sendHornOrBarrage"     //弹幕
const val API_KICK_OFF = "api/chat/live/kickUser"                          //踢人
const val API_NO_SAY = "api/chat/live/muzzle"                              //禁言
const val API_BANNED = "api/chat/examine/super/shutdown"                          //封号
const val API_GET_ANCHOR = "api/user/userInfo/getAnchorInfo"              //查看主播信息
const val API_FOLLOW_USER = "api/chat/live/follow"          //关注
const val API_REPORT = "api/chat/report/commonReport"          //举报
const val API_SWITCH_BACK = "api/chat/live/switchBackground"          //更换背景

const val API_RESERVE_LIVE_PREVIEW = "api/live/preview/reserve"          //预约预览
const val API_CANCEL_RESERVE_LIVE_PREVIEW = "api/live/preview/cancelReserve"          //取消预约预览


const val API_GET_ONLINE_COUNT = "api/chat/live/onlineUserNum"             //获取房间内在线排行前10
const val API_LAST_LIVE_ROOM = "api/chat/live/latestLiveRoom"              //查询上次是否有开播未关闭的房间
const val API_VIP_HOT_COUNT = "api/chat/live/remainRoomNum"                //vip可设置热门房间剩余次数
const val API_DO_HOT_ROOM = "api/chat/live/topLiveRoom"                    //vip设置热门房间
const val API_LIVE_CHECK = "api/chat/examine/room/display/check"     //房间内违规检测
const val API_LIVE_LABEL = "api/chat/live/labelList"             //房间标签
const val API_MIC_USER_CHECK = "api/chat/examine/mic/display/check"     //连麦违规检测
const val API_INVITE_PK_CHECK_TIME = "api/chat/live/getPkDurationList"   //pk时长列表
const val API_GET_PK_SUPPORT_RANK = "api/chat/live/pkSupporterRankList"   //PK支持列表
const val API_PK_TEAM_CHECK_STATUS = "api/chat/live/getTeamPkInfo"   //组队pk状态下展示主播pk连接人列表
const val API_ROOM_BOOM_INFO = "api/chat/live/bomb/getLiveRoomBombInfo"   //房间内炸弹信息
const val API_ROOM_BOOM_RULE_INFO = "api/chat/live/bomb/getRule"   //炸弹规则

/**
 * The PK constants below match getPKFriendsList, getPKHistoryList, randomPKMatch, checkFinishPK
 * and invitePK.
 */
const val API_PK_FRIENDS = "api/chat/live/friendPkList"                   //设置关注列表
const val API_PK_HISTORY = "api/chat/live/pkHistoryList"                   //设置近期列表
const val API_PK_RANDOM = "api/chat/live/randomLiveMatch"                 //随机匹配
const val API_PK_CHECK_FINISH = "api/chat/live/getPkInfo"                 //查询PK是否结束
const val API_PK_INVITE = "api/chat/live/beginLivePk"                     //邀请pk
const val API_CAN_PK_ONLINE_USER = "api/chat/live/liveAnchorListBySceneType"

const val API_HOST_MUTE = "api/chat/mic/communicate/anchorSilent"               //主播静音
/**
 * API_PK_MUTE and API_PK_MIC_SEAT_DATA hold the same string, matching both getPkMicSeatData (GET)
 * and mutePKUser (POST).
 */
const val API_PK_MUTE = "api/chat/live/pkMute"                            //主播pk静音
const val API_PK_MIC_SEAT_DATA = "api/chat/live/pkMute"                            //主播pk静音
const val API_PK_OTHER_ANCHOR_MIC_INFO = "api/chat/mic/communicate/micSeatOnList"                            //当前连麦主播连麦信息


/****礼物墙****/
const val API_GIFT_WALL = "api/chat/giftWall/giftWallInfo"                    //礼物墙列表
const val API_GIFT_WALL_DETAIL = "api/chat/giftWall/giftWallDetail"           //礼物墙详情

const val API_ANCHOR_CHARM_RANK_INFO = "api/chat/live/anchorCharmRankInfo"           //详细数据信息

/*****房间内连麦接口******/
const val API_MAI_QUEUE = "api/chat/mic/communicate/micCommunicateList"      //连麦列表
/**
 * Each API_MAI constant matches one mic/communicate method, and API_MAI_QUEUE matches getMicList.
 */
const val API_MAI_INVITE = "api/chat/mic/communicate/invite/communicate"     //主播邀请观众连麦
const val API_MAI_HOST_AGREE = "api/chat/mic/communicate/anchor/agree/invite"     //主播同意观众外脑
const val API_MAI_HOST_REFUSE = "api/chat/mic/communicate/anchor/refuse/invite"     //主播拒绝观众外脑
const val API_MAI_AUDIENCE_AGREE = "api/chat/mic/communicate/agree/invite"   //观众同意主播邀请
const val API_MAI_AUDIENCE_REFUSE = "api/chat/mic/communicate/refuse/invite"   //观众拒绝主播邀请
const val API_MAI_CANCEL = "api/chat/mic/communicate/audience/cancel"   //观众取消连麦
const val API_MAI_FINISH = "api/chat/mic/communicate/hangUp"   //结束连麦
const val API_MAI_MUTE_MIC = "api/chat/mic/communicate/silent"   //禁言连麦
const val API_MAI_SETTING = "api/chat/mic/communicate/micSeatOn" //主播设置连麦角色
const val API_MAI_USER_APPLY = "api/chat/mic/communicate/userApplyFor" //观众申请连麦
const val API_MAI_STREAM_CHANGE = "api/chat/mic/communicate/videoOrAudio" //主播修改连麦类型
const val API_MAI_CLOSE_ALL = "api/chat/mic/communicate/closeRoomMic"            //外脑关闭连麦

/******组队PK********/
const val API_TEAM_PK_RULE = "api/chat/live/getTeamPkRule"              //组队PK规则
/**
 * The team PK constants match teamPKInvite, teamPKFinish, agreeTeamPKInvite, refuseTeamPKInvite,
 * teamPKMemberList, getMyTeamInfo and teamPKReadyOrStart.
 */
const val API_TEAM_PK_INVITE = "api/chat/live/inviteTeamPk"            //组队PK邀请主播加入
const val API_TEAM_PK_FINISH = "api/chat/live/endTeamPk"            //组队PK结束 3
const val API_TEAM_PK_AGREE = "api/chat/live/acceptTeamPk"            //组队PK同意连PK邀请
const val API_TEAM_PK_REFUSE = "api/chat/live/refuseTeamPk"            //组队PK拒绝连PK邀请
const val API_TEAM_PK_TEAMINFO = "api/chat/live/teamPkMemberList"    //讨论组所有成员的房间id集合
const val API_TEAM_PK_MYTEAM = "api/chat/live/selfTeamPkInfo"    //组队PK履历
const val API_TEAM_PK_READY_START = "api/chat/live/beginTeamPk"     //组队PK准备开始
const val API_PK_AGREE = "api/chat/live/beginLivePkAccept"                     //同意pk
const val API_PK_FINISH = "api/chat/live/endLivePk"                     //PK结束
const val API_PK_REFUSE = "api/chat/live/refuseLivePk"                     //拒绝pk邀请

/**
 * These match startConnectMic, agreeConnectPk and refuseConnectPk.
 */
const val API_PK_CONNECT = "api/chat/live/inviteLiveParticipant"            //pk 连麦
const val API_PK_CONNECT_AGREE = "api/chat/live/acceptLiveParticipant"        //pk 连麦 同意
const val API_PK_CONNECT_REFUSE = "api/chat/live/refuseLiveParticipant"        //pk 连麦 拒绝

/*****派对房内外语接口*******/
const val API_PARTY_HOST_AGREE = "api/chat/party/anchor/agree/onSeat"               //主播同意外脑上麦
/**
 * The party constants pair with the api/chat/party methods. The wallpaper ones pair with the image
 * methods.
 */
const val API_PARTY_HOST_REFUSE = "api/chat/party/anchor/refuse/onSeat"               //主播拒绝外脑上麦
const val API_PARTY_MIC_LIST = "api/chat/party/partyMicList"                 //派对上麦列表
const val API_PARTY_INVITE_SEAT = "api/chat/party/invite/onSeat"             //主播邀请观众上麦
const val API_PARTY_AD_APPLY = "api/chat/party/applyForSeat"                 //观众申请上麦
const val API_PARTY_AD_AGREE = "api/chat/party/agree/onSeat"                 //观众同意上麦
const val API_PARTY_AD_REFUSE = "api/chat/party/refuse/onSeat"               //观众拒绝上麦
const val API_PARTY_AD_CANCEL = "api/chat/party/audience/cancelOnSeat"               //观众取消上麦
const val API_PARTY_MUTE_MIC = "api/chat/party/silentOnSeat"               //静音
const val API_PARTY_CLOSE_ALL = "api/chat/party/closeRoomSeat"               //关闭麦位
const val API_PARTY_HANGUP = "api/chat/party/hangUpParty"               //挂断
const val API_PARTY_MIC_LOCK = "api/chat/party/lockSeat"               //派对房内锁麦位
const val API_PARTY_STREAM_CHANGE = "api/chat/party/seatVideoOrAudio"               //派对房内修改视频语音类型
const val API_PARTY_ROOM_SEAT_SWITCH = "api/chat/party/switchSeatType"               //派对房开关座位（打开||锁定）
const val API_PARTY_WALLPAPER_LIST = "api/chat/image/backgroundList"             //背景列表
const val API_PARTY_WALLPAPER_BUY = "api/chat/image/buyImage"             //购买
const val API_PARTY_WALLPAPER_SET = "api/chat/image/setAsImage"             //设置

/**
 * Matches getBeautySticker, including its v2 suffix.
 */
const val API_BEAUTY_STICKER = "api/chat/beauty/tags/loadList/v2"          //贴纸
const val API_STICKER_USE = "api/chat/beauty/tags/useNum"        //贴纸使用次数+1
const val API_GET_TEXTSTICKER = "api/chat/text/sticker/loadList"     //文字贴纸

/*****  礼物画册  *****/
const val API_GIFT_GALLERY_PANEL = "api/chat/gift-gallery/panel"   //画册面板列表(从接口获取tab)
/**
 * Same path as getGiftDetail. The panel constant above matches getGiftGalleryPanel.
 */
const val API_GIFT_GALLERY_GIFT_DETAIL = "api/chat/gift-gallery/gift"   //画册礼物详情
const val API_GIFT_GALLERY_ENTRANCE = "api/chat/gift-gallery/entrance"   //进入房间礼物画册入口


/***画册：礼物挑战****/
const val API_GIFT_GALLERY_CHALLENGE = "api/chat/gift-gallery/challenge"   //提交进度/兑奖记录
/**
 * These extend API_GIFT_GALLERY_CHALLENGE, the path of getChallengeInfo.
 */
const val API_GIFT_GALLERY_CHALLENGE_HISTORY = "api/chat/gift-gallery/challenge/history"   //礼物挑战记录
const val API_GIFT_GALLERY_CHALLENGE_POPUP = "api/chat/gift-gallery/challenge/popup"   //礼物挑战浮窗展示数据



/**送礼心愿单***/
const val API_WISH_GIFT_LIST = "api/chat/wish/wishInfo"               //主播心愿单列表
/**
 * Matches wishGiftSave. The wish list read uses API_WISH_GIFT_LIST.
 */
const val API_WISH_GIFT_SAVE = "api/chat/wish/saveOrEdit"             //主播增加或更新修改


/*****房间内红包接口******/
const val API_RED_PKG_STATUS = "api/chat/redPacket/redPacketStatus"          //红包状态
/**
 * The red packet constants match redPkgBaseConfig, redPkgAdd, redPkgDetail, redPkgHistoryRecord
 * and redPkgGet.
 */
const val API_RED_PKG_BASE_CONFIG = "api/chat/redPacket/redPacketSetting"          //设置红包相关配置
const val API_RED_PKG_ADD = "api/chat/redPacket/sendRedPacket"          //发红包
const val API_RED_PKG_DETAIL = "api/chat/redPacket/redPacketInfo"          //红包详情
const val API_RED_PKG_HISTORY_RECORD = "api/chat/redPacket/redPacketRecord"          //红包领取记录
const val API_RED_PKG_GET = "api/chat/redPacket/receiveRedPacket"          //领取红包


/**
 * Matches enterRoomCheck.
 */
const val API_ENTER_ROOM_CHECK = "api/chat/live/checkAndRoom"
const val API_MANAGER_LIST = "api/chat/manager/list"
const val API_MANAGER_SET = "api/chat/manager/setAs"              //设置管理员
const val API_MANAGER_REMOVE = "api/chat/manager/remove"          //移除管理员
/**
 * API_GET_ZEGO_TOKEN and API_GET_ZEGO_CDN match getZegoToken and getZegoCDNInfo.
 */
const val API_GET_ZEGO_TOKEN = "api/chat/live/getZegoToken"
const val API_GET_ZEGO_CDN = "api/chat/live/getZegoCdnUrl"
const val API_ROOM_LIKE_CLICK = "api/chat/live/like"
const val API_EXIST_APPLY_RECORD = "api/chat/voice/existApplyRecord"
/**
 * Matches videoCallSwitch.
 */
const val API_CLOSE_VIDEO_CALL = "api/chat/call/videoCallSwitch"

/**
 * These match pushStreamSuccess, zegoReconnectedSuccess, getCurrentSysVideoType, getRoomActivities
 * and getLiveRoomRank.
 */
const val API_PUSH_SUCCESS = "api/chat/live/streamPushedCallback"
const val API_ZEGO_CLIENT_RECONNECT = "api/chat/live/clientReconnect"
const val API_CUR_SYS_VIDEO_TYPE = "api/chat/live/curSysVideoType"
const val API_ROOM_ACTIVITY = "api/chat/live/activitySlideshow"
const val API_GET_LIVE_ROOM_RANK = "api/chat/live/liveRoomRank"


/**
 * Matches editValsaFenRoom.
 */
const val API_EDIT_ROOM_INFO = "api/chat/live/roomInfoSet"

/**
 * The two text sticker constants match textStickerUseOrDelete and textStickerUse.
 */
const val API_TEXT_STICKER_USEORDELETE = "api/chat/text/sticker/useOrDelete"     //文字贴纸删除或者使用--使用次数+1
const val API_TEXT_STICKER_USE_COUNT = "api/chat/text/sticker/useNum"//文字贴纸使用次数+1
