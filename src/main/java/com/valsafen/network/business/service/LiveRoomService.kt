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
 * Retrofit builds this interface at runtime. Paths have no leading slash, so each one resolves
 * relative to the base URL's path, and that base URL must end with '/' or Retrofit rejects it.
 * Every method is suspend, so it can only be called from a coroutine. A non-2xx status throws
 * HttpException, and a transport failure throws IOException, instead of returning a
 * ResponseResult.
 */
interface LiveRoomService {


    /**
     * Bodies are prebuilt OkHttp RequestBody objects, so Retrofit sends them unchanged with no
     * converter. The caller chooses the content type and field names; nothing here checks them.
     */
    @POST("api/chat/text/sticker/useOrDelete")
    suspend fun textStickerUseOrDelete(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/text/sticker/useNum")
    suspend fun textStickerUse(@Body requestBody: RequestBody): ResponseResult<Any>
    @GET("api/chat/text/sticker/loadList")
    suspend fun getTextStickerList(): ResponseResult<List<RoomTextStickerModel>>
    @POST("api/chat/call/videoCallSwitch")
    suspend fun videoCallSwitch(@Body requestBody: RequestBody): ResponseResult<Any>

    @GET("api/user/userInfo/getAnchorInfo")
    suspend fun getAnchorInfo(): ResponseResult<AnchorResponse>

    @GET("api/user/userInfo/personalInfo")
    suspend fun getUserInfo(): ResponseResult<MinePageInfo>

    @POST("api/chat/redPacket/sendRedPacket")
    suspend fun redPkgAdd(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * action, page and size are sent as decimal query values exactly as given. Nothing here checks
     * page bounds or a zero size.
     */
    @GET("api/chat/redPacket/redPacketRecord")
    suspend fun redPkgHistoryRecord(
        @Query("action") action: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ResponseResult<RedPkgHistoryRecordInfo>

    @GET("api/chat/redPacket/redPacketInfo")
    suspend fun redPkgDetail(
        @Query("redPacketId") redPacketId: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ResponseResult<RedPkgDetailInfo>

    /**
     * The status and the detail below both key on the same redPacketId. A caller polling status
     * does not need to page through detail.
     */
    @GET("api/chat/redPacket/redPacketStatus")
    suspend fun redPkgStatus(@Query("redPacketId") redPacketId: Int): ResponseResult<RedPkgDetailStatus>

    @POST("api/chat/redPacket/receiveRedPacket")
    suspend fun redPkgGet(@Body requestBody: RequestBody): ResponseResult<Any>

    @GET("api/chat/giftWall/giftWallInfo")
    suspend fun getLiveGiftWall(@Query("hostUid") hostUid: Int): ResponseResult<GiftWallInfo>

    @GET("api/chat/giftWall/giftWallDetail")
    suspend fun getLiveGiftWallDetail(
        @Query("hostUid") hostUid: Int,
        @Query("giftId") giftId: Int
    ): ResponseResult<GiftWallDetailInfo>

    @GET("api/chat/redPacket/redPacketSetting")
    suspend fun redPkgBaseConfig(@Query("roomId") roomId: Int): ResponseResult<RedPkgConfigInfo>

    /**
     * The uid argument goes out as targetUid. Renaming the Kotlin parameter does not change the
     * request, but editing the annotation string does.
     */
    @GET("api/chat/live/getLiveUserInfo")
    suspend fun getLiveUserInfo(
        @Query("roomId") roomId: Int,
        @Query("targetUid") uid: Int
    ): ResponseResult<PersonalInfo>

    @POST("api/chat/wish/saveOrEdit")
    suspend fun wishGiftSave(
        @Body requestBody: RequestBody
    ): ResponseResult<Any>

    @GET("api/chat/wish/wishInfo")
    suspend fun wishInfo(@Query("roomId") roomId: Int): ResponseResult<WishInfo>

    @GET("api/chat/live/getLiveUserList")
    suspend fun getLiveUserList(
        @Query("roomId") roomId: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ResponseResult<List<LiveRoomUser>>

    /**
     * This is the v2 form of the getLiveUserList path. Unlike v1 it takes a type and returns a
     * wrapper object instead of a bare list, so the two results are not interchangeable.
     */
    @GET("api/chat/live/v2/getLiveUserList")
    suspend fun getContributeList(
        @Query("roomId") roomId: Int,
        @Query("type") type: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ResponseResult<LiveContributeUserBase>


    /**
     * This endpoint pages with "page" and "size", while getLiveUserList uses "pageNo" and
     * "pageSize". The Kotlin names match across both, but the wire names do not, so copy the
     * annotations, not the parameter names.
     */
    @GET("api/chat/redPacket/searchRoomUser")
    suspend fun selectLiveUserList(
        @Query("roomId") roomId: Int,
        @Query("page") pageNo: Int,
        @Query("size") pageSize: Int
    ): ResponseResult<List<LiveRoomUser>>

    /**
     * This overload hits the same endpoint as the one above and adds uidOrName. Kotlin picks the
     * overload by argument list, so passing a keyword always selects this one. The keyword is
     * non-null and is always sent, even when it is an empty string.
     */
    @GET("api/chat/redPacket/searchRoomUser")
    suspend fun selectLiveUserList(
        @Query("uidOrName") keyword: String,
        @Query("roomId") roomId: Int,
        @Query("page") pageNo: Int,
        @Query("size") pageSize: Int
    ): ResponseResult<List<LiveRoomUser>>

    @POST("api/chat/live/randomLiveMatch")
    suspend fun randomPKMatch(@Body requestBody: RequestBody): ResponseResult<Any>


    @GET("api/chat/live/remainRoomNum")
    suspend fun vipGoHotCount(): ResponseResult<VipGoHot>


    @GET("api/chat/beauty/tags/loadList/v2")
    suspend fun getBeautySticker(): ResponseResult<BeautyResourceResponse>

    @POST("api/chat/beauty/tags/useNum")
    suspend fun stickerUse(@Body requestBody: RequestBody): ResponseResult<Any>

    @GET("api/chat/live/pkHistoryList")
    suspend fun getPKHistoryList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ResponseResult<PKHistoryResponse>


    /**
     * These preview calls use the api/live prefix, not api/chat like most of the interface. Both
     * resolve against the same base URL.
     */
    @POST("api/live/preview/reserve")
    suspend fun reserveLivePreview(@Body requestBody: RequestBody): ResponseResult<String>

    @POST("api/live/preview/cancelReserve")
    suspend fun cancelReserveLivePreview(@Body requestBody: RequestBody): ResponseResult<String>


    @GET("api/chat/live/labelList")
    suspend fun getLiveLabel(): ResponseResult<List<LiveLabel>>

    @GET("api/chat/live/activitySlideshow")
    suspend fun getRoomActivities(): ResponseResult<List<LiveActivity>>

    @POST("api/chat/live/createLiveRoom")
    suspend fun createLiveRoom(@Body requestBody: RequestBody): ResponseResult<CreateLiveRoomResponse>


    @GET("api/chat/live/getPkInfo")
    suspend fun checkFinishPK(@Query("roomId") roomId: Int): ResponseResult<PKFinishCheckInfo>

    @GET("api/chat/live/getTeamPkInfo")
    suspend fun checkPkEndStatus(): ResponseResult<TeamPkCheckStatus>

    /**
     * This shares its endpoint with saveLiveRoom. Keep the two paths in step unless the server
     * splits them.
     */
    @POST("api/chat/live/endLiveRoom")
    suspend fun finishLive(@Body requestBody: RequestBody): ResponseResult<CurrentLiveData>

    @POST("api/chat/live/endLivePk")
    suspend fun finishPK(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/live/endTeamPk")
    suspend fun teamPKFinish(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * This POSTs to the same endpoint as finishLive and returns the same type. Only the body the
     * caller builds sets the two apart, so changing the path of one does not move the other.
     */
    @POST("api/chat/live/endLiveRoom")
    suspend fun saveLiveRoom(@Body requestBody: RequestBody): ResponseResult<CurrentLiveData>

    @GET("api/chat/live/friendPkList")
    suspend fun getPKFriendsList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ResponseResult<List<PKFriends>>

    /**
     * roomId is a String here, and also in getRocketInfo and getCurrentSysVideoType, while most
     * endpoints take an Int. Callers holding an Int must convert it. Either way the value reaches
     * the query string as text.
     */
    @GET("api/chat/live/pkSupporterRankList")
    suspend fun getPKSupportersRank(@Query("roomId") roomId: String): ResponseResult<LivePKSupportRankBase>


    @POST("api/chat/voice/invite/onSeat")
    suspend fun hostChatRoomInvite(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/manager/setAs")
    suspend fun setLiveManager(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/manager/remove")
    suspend fun removeLiveManager(@Body requestBody: RequestBody): ResponseResult<Any>

    @GET("api/chat/manager/list")
    suspend fun getManagerList(@Query("roomId") roomId: Int): ResponseResult<List<LiveManager>>

    @GET("api/chat/live/liveRoomRank")
    suspend fun getLiveRoomRank(
        @Query("roomId") roomId: Int,
        @Query("targetUid") targetUid: Int,
        @Query("rankingType") rankingType: Int
    ): ResponseResult<LiveRankListBaseInfo>

    @GET("api/chat/live/anchorCharmRankInfo")
    suspend fun getAnchorCharmRankInfo(
        @Query("hostUid") hostUid: Int
    ): ResponseResult<AnchorCharmRankInfoEvent>

    @POST("api/chat/examine/room/display/check")
    suspend fun liveCheck(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/examine/mic/display/check")
    suspend fun micCheck(@Body requestBody: RequestBody): ResponseResult<Any>


    @POST("api/chat/live/follow")
    suspend fun followUser(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/report/commonReport")
    suspend fun report(@Body body: RequestBody): ResponseResult<Any>

    @POST("api/chat/live/topLiveRoom")
    suspend fun doHotRoom(@Body requestBody: RequestBody): ResponseResult<Any>


    @POST("api/chat/live/refuseLivePk")
    suspend fun refusePK(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/live/beginLivePkAccept")
    suspend fun agreePK(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/live/beginLivePk")
    suspend fun invitePK(@Body requestBody: RequestBody): ResponseResult<Any>


    @GET("api/chat/live/bomb/getRule")
    suspend fun getRocketRuleInfo(): ResponseResult<String>

    @GET("api/chat/live/bomb/getLiveRoomBombInfo")
    suspend fun getRocketInfo(@Query("roomId") roomId: String): ResponseResult<List<RoomRocketInfo>>

    @POST("api/chat/live/inviteLiveParticipant")
    suspend fun startConnectMic(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/live/acceptLiveParticipant")
    suspend fun agreeConnectPk(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/live/refuseLiveParticipant")
    suspend fun refuseConnectPk(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/live/acceptTeamPk")
    suspend fun agreeTeamPKInvite(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/live/refuseTeamPk")
    suspend fun refuseTeamPKInvite(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/live/inviteTeamPk")
    suspend fun teamPKInvite(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/live/beginTeamPk")
    suspend fun teamPKReadyOrStart(@Body requestBody: RequestBody): ResponseResult<Any>


    @POST("api/chat/hornOrBarrage/sendHornOrBarrage")
    suspend fun sendDanmu(@Body requestBody: RequestBody): ResponseResult<SendDanmuResponse>

    @GET("api/chat/live/getZegoCdnUrl")
    suspend fun getZegoCDNInfo(
        @Query("roomId") roomId: Int,
        @Query("streamId") streamId: String,
        @Query("type") type: Int,
        @Query("voiceVideoType") voiceVideoType: Int
    ): ResponseResult<ZegoTokenResponse>

    /**
     * force is an Int query flag, not a Boolean, so callers pass the number the server expects.
     */
    @GET("api/chat/live/getZegoToken")
    suspend fun getZegoToken(
        @Query("roomId") roomId: Int,
        @Query("voiceVideoType") voiceVideoType: Int,
        @Query("force") force: Int
    ): ResponseResult<ZegoTokenInfo>

    @POST("api/chat/live/streamPushedCallback")
    suspend fun pushStreamSuccess(@Body body: RequestBody): ResponseResult<Any>

    @POST("api/chat/live/muzzle")
    suspend fun shutUp(@Body body: RequestBody): ResponseResult<Any>

    @POST("api/chat/live/kickUser")
    suspend fun kickOffUser(@Body body: RequestBody): ResponseResult<Any>

    @POST("api/chat/live/switchBackground")
    suspend fun appBack(@Body body: RequestBody): ResponseResult<Any>

    @GET("api/chat/live/clientReconnect")
    suspend fun zegoReconnectedSuccess(@Query("roomId") roomId: Int): ResponseResult<Any>

    @GET("api/chat/live/onlineUserNum")
    suspend fun getOnlineUserCount(@Query("roomId") roomId: Int): ResponseResult<UserCountResponse>

    @POST("api/chat/live/like")
    suspend fun roomLikeClick(@Body body: RequestBody): ResponseResult<Any>

    @GET("api/chat/live/curSysVideoType")
    suspend fun getCurrentSysVideoType(@Query("roomId") roomId: String): ResponseResult<Int>

    @GET("api/chat/live/enterRoomUserInfo")
    suspend fun getUserProp(@Query("roomId") roomId: Int): ResponseResult<UserPropInfo>

    @GET("api/chat/mic/communicate/micSeatOnList")
    suspend fun getOtherAnchorMicInfo(@Query("roomId") roomId: Int): ResponseResult<List<MicSeat>>

    @GET("api/chat/mic/communicate/micCommunicateList")
    suspend fun getMicList(@Query("roomId") roomId: Int): ResponseResult<List<MicUser>>

    /**
     * GET and POST share the pkMute path. This one reads the seat data and mutePKUser writes it,
     * so a change to the path must be made in both.
     */
    @GET("api/chat/live/pkMute")
    suspend fun getPkMicSeatData(@Query("roomId") roomId: Int): ResponseResult<PKMicSeatData>

    @POST("api/chat/live/pkMute")
    suspend fun mutePKUser(@Body requestBody: RequestBody): ResponseResult<Any>

    @GET("api/chat/live/liveAnchorListBySceneType")
    suspend fun getCanPkUsers(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sceneType") sceneType: Int
    ): ResponseResult<List<PKOnlineUser>>

    @GET("api/chat/live/getPkDurationList")
    suspend fun getPkCheckTime(): ResponseResult<PkInviteTIme>

    /**
     * The Kotlin parameter is named hostUid, but the value is sent as the roomId query parameter.
     * The server sees only the annotation name, so callers must pass what the endpoint expects
     * under roomId.
     */
    @GET("api/chat/voice/existApplyRecord")
    suspend fun getExistApplyRecord(@Query("roomId") hostUid: Int): ResponseResult<Boolean>

    @GET("api/chat/live/getTeamPkRule")
    suspend fun getTeamPkRule(): ResponseResult<String>

    @POST("api/chat/live/leaveLiveRoom")
    suspend fun exitLiveRoom(@Body requestBody: RequestBody): ResponseResult<Any>

    @GET("api/chat/live/checkAndRoom")
    suspend fun enterRoomCheck(@Query("roomId") roomId: Int): ResponseResult<EnterRoomCheckInfo>

    @POST("api/chat/live/anchorEnterLiveRoom")
    suspend fun hostEnterLiveRoom(@Body requestBody: RequestBody): ResponseResult<RoomInfo>

    @POST("api/chat/live/enterLiveRoom")
    suspend fun enterLiveRoom(@Body requestBody: RequestBody): ResponseResult<RoomInfo>

    @POST("api/chat/mic/communicate/invite/communicate")
    suspend fun inviteLianMai(@Body requestBody: RequestBody): ResponseResult<Any>

    /**
     * The Int result comes back from the apply call itself, so callers can act on it without a
     * second request. adPartyApply follows the same pattern.
     */
    @POST("api/chat/mic/communicate/userApplyFor")
    suspend fun userApplyLianMai(@Body requestBody: RequestBody): ResponseResult<Int>

    @POST("api/chat/mic/communicate/videoOrAudio")
    suspend fun changeStreamType(@Body requestBody: RequestBody): ResponseResult<Any>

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

    @POST("api/chat/mic/communicate/anchorSilent")
    suspend fun hostMute(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/mic/communicate/closeRoomMic")
    suspend fun closeAllMai(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/mic/communicate/hangUp")
    suspend fun finishLianMai(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/mic/communicate/micSeatOn")
    suspend fun setLianMai(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/party/invite/onSeat")
    suspend fun hostPartyInvite(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/party/applyForSeat")
    suspend fun adPartyApply(@Body requestBody: RequestBody): ResponseResult<Int>

    @POST("api/chat/party/refuse/onSeat")
    suspend fun adPartyRefuse(@Body requestBody: RequestBody): ResponseResult<String>

    /**
     * Agreeing to a party seat returns a typed PartyAdAgree, unlike the host-side agree, which
     * returns Any.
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

    @POST("api/chat/party/switchSeatType")
    suspend fun switchSeatType(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/party/seatVideoOrAudio")
    suspend fun partyChangeStreamType(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/party/lockSeat")
    suspend fun partySeatLock(@Body requestBody: RequestBody): ResponseResult<Any>

    @GET("api/chat/party/partyMicList")
    suspend fun partyMicList(@Query("roomId") roomId: Int): ResponseResult<List<MicUser>>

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

    @POST("api/chat/examine/super/shutdown")
    suspend fun bannedOperation(@Body requestBody: RequestBody): ResponseResult<Any>

    @POST("api/chat/gift/claimFreeGift")
    suspend fun getLiveFreeGift(@Body requestBody: RequestBody): ResponseResult<RoomFreeGiftInfo>

    /**
     * This takes no query parameters, so the server must find the latest room from the request's
     * own identity.
     */
    @GET("api/chat/live/latestLiveRoom")
    suspend fun getLastLiveRoom(
    ): ResponseResult<LastRoomInfo>

    @POST("api/chat/live/roomInfoSet")
    suspend fun editValsaFenRoom(
        @Body requestBody: RequestBody
    ): ResponseResult<String>

    /**
     * Each gift-gallery call below except the popup takes an explicit uid. That lets it load
     * another user's gallery, not just the caller's.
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

    @GET("api/chat/gift-gallery/gift")
    suspend fun getGiftDetail(
        @Query("uid") uid: Int,
        @Query("giftId") giftId: Int
    ): ResponseResult<GiftDetailVo>

    @GET("api/chat/gift-gallery/challenge")
    suspend fun getChallengeInfo(
        @Query("uid") uid: Int
    ): ResponseResult<ChallengeInfoVo>

    @GET("api/chat/gift-gallery/challenge/history")
    suspend fun getChallengeHistory(
        @Query("uid") uid: Int
    ): ResponseResult<ChallengeHistoryVo>

    /**
     * This popup call takes no uid, unlike the other gift-gallery endpoints.
     */
    @GET("api/chat/gift-gallery/challenge/popup")
    suspend fun getChallengeCompletionPopup(): ResponseResult<ChallengeCompletionPopupVo>
}
