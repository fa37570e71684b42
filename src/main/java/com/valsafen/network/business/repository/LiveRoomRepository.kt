/*
 * Wraps LiveRoomService calls for live rooms: creating, entering and leaving rooms, mic requests,
 * PK and team PK, party-room seats, stickers, wallpapers, gifts, red packets and reports. Most
 * methods either forward their arguments to one service method or build a Gson JsonObject, pass it
 * through the inherited buildRequestBody, and hand the result to the service. The service's
 * ResponseResult comes back untouched. Integer codes are not validated here; the inline comments
 * give their meanings. The repository holds no state, so call order, such as entering a room
 * before exiting, is left to callers.
 */
package com.valsafen.network.business.repository

import com.valsafen.common.model.MinePageInfo
import com.valsafen.network.business.entity.chatroom.PkInviteTIme
import com.valsafen.network.business.entity.chatroom.RoomRocketInfo
import com.valsafen.network.business.entity.liveroom.AnchorCharmRankInfoEvent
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
import com.valsafen.network.business.entity.liveroom.LivePKSupportRankBase
import com.valsafen.network.business.entity.liveroom.LiveRoomUser
import com.valsafen.network.business.entity.liveroom.MicUser
import com.valsafen.network.business.entity.liveroom.MyTeamInfo
import com.valsafen.network.business.entity.liveroom.PKFinishCheckInfo
import com.valsafen.network.business.entity.liveroom.PKHistoryResponse
import com.valsafen.network.business.entity.liveroom.PKMicSeatData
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
import com.valsafen.network.business.entity.liveroom.VipGoHot
import com.valsafen.network.business.entity.liveroom.WallPaper
import com.valsafen.network.business.entity.liveroom.WishInfo
import com.valsafen.network.business.entity.liveroom.ZegoTokenResponse
import com.valsafen.network.business.service.LiveRoomService
import com.valsafen.network.core.ResponseResult
import com.google.gson.JsonObject

/**
 * Scene codes for reports are distinct fixed values from 1 to 5; renumbering one changes what the
 * server receives for that scene.
 */
const val REPORT_SCENE_LIVING_ROOM=1

const val REPORT_SCENE_CHATROOM=2
const val REPORT_SCENE_USER=3
const val REPORT_SCENE_MESSAGE=4

const val REPORT_SCENE_DYNAMIC=5
/**
 * These follow codes match the status values described at followUser and dynamicUserFollow: 1
 * follows and 0 unfollows.
 */
const val TYPE_FOLLOW=1
const val TYPE_DISS_FOLLOW=0

/**
 * 直播间相关 Repository
 */
class LiveRoomRepository(private val liveRoomService: LiveRoomService) : BaseRepository() {

    /**
     *房间-主播信息
     */
    suspend fun getAnchorInfo() = liveRoomService.getAnchorInfo()

    /**
     *房间-获取Zego Token
     */
    suspend fun getAgoraToken(
        roomId: Int,
        voiceVideoType: Int,
        force: Int
    ) = liveRoomService.getZegoToken(roomId, voiceVideoType, force)

    /**
     *房间-创建房间
     */
    suspend fun createLiveRoom(
        labelId: Int,
        themeType: String,
        title: String,
        liveCover: String,
        streamId: String,
        type: Int,
        announcement: String,
        voiceVideoType: Int,
        partyRoomMicType: Int,
        camera: Int
    ): ResponseResult<CreateLiveRoomResponse> {

        // Every field is sent except announcement, which is optional; type, partyRoomMicType,
        // camera and voiceVideoType are forwarded as raw codes.
        val requestBody = JsonObject().apply {
            addProperty("labelId", labelId)
            addProperty("themeType", themeType)
            addProperty("title", title)
            addProperty("streamId", streamId)
            // The cover URL goes out under the key "background", the same key editValsaFenRoom
            // uses for coverImage.
            addProperty("background", liveCover)
            addProperty("type", type)//	房间类型 0.普通房,1.付费,2.密码,3.门票
            // An announcement that is empty or only whitespace leaves the key out of the body, so
            // an existing announcement on the server is not overwritten with blank text.
            if (announcement.isNotBlank()) {
                addProperty("announcement", announcement)
            }
            addProperty("partyRoomMicType", partyRoomMicType)
            addProperty("camera", camera)
            addProperty("voiceVideoType", voiceVideoType)
            addProperty("partyRoomMicType", partyRoomMicType)
        }
        return liveRoomService.createLiveRoom(buildRequestBody(requestBody))
    }

    /**
     *房间-获取个人信息
     */
    suspend fun getUserInfo(): ResponseResult<MinePageInfo> {
        return liveRoomService.getUserInfo()
    }

    /**
     *房间-结束连麦
     */
    suspend fun finishLianMai(roomId: Int, id: Int): ResponseResult<Any> {
        // Sends the same roomId-plus-id body as cancelRequestMai, hostAgreeLianMai and
        // hostRefuseLianMai; only the service method differs, so calling the wrong one sends an
        // identical body to a different endpoint.
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("id", id)
        }
        return liveRoomService.finishLianMai(buildRequestBody(requestBody))
    }

    /**
     *房间-变更流状态
     */
    suspend fun changeStreamType(roomId: Int, id: Int, type: Int): ResponseResult<Any> {
        // type is sent unchanged; the same three-field body is used by muteMai and
        // partyChangeStreamType.
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("id", id)
            addProperty("type", type)
        }
        return liveRoomService.changeStreamType(buildRequestBody(requestBody))
    }

    /**
     *房间-用户申请连麦
     */
    suspend fun userApplyLianMai(roomId: Int, streamId: String, type: Int): ResponseResult<Int> {
        // All three values are always sent, and streamId is not checked for blank; the Int in the
        // reply is returned to the caller unchanged.
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("type", type) // 连麦类型 0.观众连麦 1.主播连麦
            addProperty("streamId", streamId) //  观众连麦操作传流ID 主播连麦操作传对方用户ID
        }
        return liveRoomService.userApplyLianMai(buildRequestBody(requestBody))
    }

    /**
     *房间-取消申请连麦
     */
    suspend fun cancelRequestMai(roomId: Int, id: Int): ResponseResult<Any> {
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("id", id)
        }
        return liveRoomService.cancelRequestMai(buildRequestBody(requestBody))
    }

    /**
     *房间-观众同意连麦
     */
    suspend fun audienceAgreeLianMai(roomId: Int, id: Int, type: Int, streamId: String): ResponseResult<String> {
        // Uses the same four fields as adPartyAgree, but this call returns a String while the
        // party version returns PartyAdAgree.
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("id", id)
            addProperty("type", type)
            addProperty("streamId", streamId)
        }
        return liveRoomService.audienceAgreeLianMai(buildRequestBody(requestBody))
    }

    /**
     *房间-观众拒绝连麦
     */
    suspend fun audienceRefuseLianMai(roomId: Int, id: Int): ResponseResult<Any> {
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("id", id)
        }
        return liveRoomService.audienceRefuseLianMai(buildRequestBody(requestBody))
    }

    /**
     *房间-变更麦序
     */
    suspend fun switchSeatType(roomId: Int, partyRoomMicType: Int): ResponseResult<Any> {
        // The seat layout code uses the same key, partyRoomMicType, that createLiveRoom sends when
        // the room is created.
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("partyRoomMicType", partyRoomMicType)
        }
        return liveRoomService.switchSeatType(buildRequestBody(requestBody))
    }

    /**
     *房间-进入直播间
     */
    suspend fun enterLiveRoom(
        roomId: Int,
        smallWindow: Boolean,
        password: String?,
        voiceVideoType: Int
    ): ResponseResult<RoomInfo> {
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            // smallWindow goes out as the string "1" or "0", not as a number, unlike most other
            // flags in this class, which are sent as Int.
            addProperty("smallWindow", if (smallWindow) "1" else "0")
            // A null or empty password leaves the key out, so entering a room without a password
            // sends only roomId, smallWindow and voiceVideoType.
            if (!password.isNullOrEmpty()) {
                addProperty("password", password)
            }
            addProperty("voiceVideoType", voiceVideoType)
        }
        return liveRoomService.enterLiveRoom(buildRequestBody(requestBody))
    }

    /**
     *房间-PK-app返回
     *type 0.显性退出1，隐形退出
     */
    suspend fun appBack(roomId: Int, type: Int): ResponseResult<Any> {
        // roomId and type are sent as given; exitLiveRoom builds the same body but has a default
        // type of 0.
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("type", type)
        }
        return liveRoomService.appBack(buildRequestBody(requestBody))
    }

    /**
     * 房间-取消预告
     */
    suspend fun cancelReserveLivePreview(roomId: Int): ResponseResult<String> {
        // Sends the same single-field body as reserveLivePreview, to the cancel endpoint.
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
        }
        return liveRoomService.cancelReserveLivePreview(buildRequestBody(requestBody))
    }

    /**
     * 举报
     */
    suspend fun report(
        uid: Int,
        reportType: Int,
        sceneType: Int, //1用户，2房间
        roomId: Int = -1,
        content: String,
        picUrlList: List<String>? = null
    ): ResponseResult<Any> {
        // targetUid, reportType, sceneType and content are always sent; roomId and picUrlList are
        // added only when present.
        val requestBody = JsonObject().apply {
            addProperty("targetUid", uid)//	被举报用户id
            addProperty("reportType", reportType)//1封禁辱骂,2女性创作,3不支持平台,4作品内容,5宣传广告,6违法违规
            addProperty("sceneType", sceneType)//1用户，2房间
            addProperty("content", content)
            // -1, the default, means "no room" and leaves roomId out; 0 and every other value are
            // sent.
            if (roomId != -1) {
                addProperty("roomId", roomId)
            }
            // The isNullOrEmpty guard keeps the builder non-empty, so the substring below never
            // gets a negative end.
            if (!picUrlList.isNullOrEmpty()) {
                var picUrlListStr = ""
                var picUrlListArrray = StringBuilder()
                // Each URL is followed by a comma, and the last character is then cut off: ["a",
                // "b"] builds "a,b," and becomes "a,b", with no spaces, unlike the ", " join in
                // bannedOperation.
                picUrlList.forEach {
                    picUrlListArrray.append(it)
                    picUrlListArrray.append(",")
                }
                picUrlListStr = picUrlListArrray.toString()
                picUrlListStr = picUrlListStr.substring(0, picUrlListArrray.length - 1)
                addProperty("picUrlList", picUrlListStr)//图片地址
            }
        }
        return liveRoomService.report(buildRequestBody(requestBody))
    }

    /**
     * PK-随机匹配
     *status 0.开始随机，1.结束
     *duration 秒
     */
    suspend fun randomPKMatch(roomId: Int, status: Int, timeType: Int): ResponseResult<Any> {
        // The timeType argument is sent under the key "duration"; status selects start or stop as
        // in the doc comment.
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("status", status)
            addProperty("duration", timeType)
        }
        return liveRoomService.randomPKMatch(buildRequestBody(requestBody))
    }

    /**
     * PK-可邀请PK的房间用户分页
     *sceneType  1.普通 2.好友
     */
    suspend fun getCanPkUsers(pageNo: Int, pageSize: Int, sceneType: Int) =
        liveRoomService.getCanPkUsers(
            pageNo, pageSize, sceneType
        )

    /**
     * 房间-退出直播间
     */
    suspend fun exitLiveRoom(roomId: Int, type: Int = 0): ResponseResult<Any> {
        // type defaults to 0, so a plain exitLiveRoom(roomId) sends the visible-exit code.
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("type", type) // 0.显性退出 1.隐性退出
        }
        return liveRoomService.exitLiveRoom(buildRequestBody(requestBody))
    }

    /**
     * 房间-关注接口
     */
    suspend fun followUser(roomId: Int, uid: Int, status: Int): ResponseResult<Any> {
        // Callers can pass TYPE_FOLLOW or TYPE_DISS_FOLLOW as status; the user id goes out under
        // targetUid.
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("targetUid", uid)
            addProperty("status", status) // 0.取消关注1.关注
        }
        return liveRoomService.followUser(buildRequestBody(requestBody))
    }


    /**
     * 房间-直播间榜单
     */
    suspend fun getLiveRoomRank(roomId: Int, targetUid: Int, type: Int) =
        liveRoomService.getLiveRoomRank(
            roomId,
            targetUid,
            type //0.贡献榜1.魅力榜
        )

    /**
     * 房间-贡献榜列表
     */
    suspend fun getContributeList(
        roomId: Int,
        type: Int,
        pageNo: Int,
        pageSize: Int
    ): ResponseResult<LiveContributeUserBase> {
        // All four values reach the service unchanged; type picks the list as the service defines
        // it.
        return liveRoomService.getContributeList(roomId, type, pageNo, pageSize)
    }


    /**
     * 房间-发送弹幕
     *type   1: 弹幕,2: 普通聊天
     */
    suspend fun sendDanmu(roomId: Int, content: String, type: Int): ResponseResult<SendDanmuResponse> {
        // content is sent as given, with no length or blank check here, and the reply is typed as
        // SendDanmuResponse.
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("content", content)
            addProperty("type", type) //1: 弹幕,2: 普通聊天
        }
        return liveRoomService.sendDanmu(buildRequestBody(requestBody))
    }

    /**
     * 房间-上热门
     */
    suspend fun doHotRoom(roomId: Int): ResponseResult<Any> {
        // Only the room id is sent; the body-building pattern matches the other single-field
        // actions such as pushStreamSuccess.
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
        }
        return liveRoomService.doHotRoom(buildRequestBody(requestBody))
    }


    /**
     *房间-房间聊天室 -用户黑名单
     */
    suspend fun bannedOperation(
        roomId: Int,
        type: Int,
        uid: Int,
        imageInfo: List<String>?,
        message: String,
    ): ResponseResult<Any> {
        // message is always sent whatever the type code, even when an empty string is passed.
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("type", type) //0.进入黑名单1 移除黑名单 2 发送广播信息,3 聊天室发送返回mq
            addProperty("uid", uid)
            addProperty("message", message)
            // A null or empty imageInfo is left out; otherwise joinToString joins it with ", ", so
            // ["x", "y"] becomes "x, y".
            if (!imageInfo.isNullOrEmpty()) {
                addProperty("imageInfo", imageInfo.joinToString())
            }
        }
        return liveRoomService.bannedOperation(buildRequestBody(requestBody))
    }

    /**
     * 房间-邀请连麦
     */
    suspend fun inviteLianMai(roomId: Int, uid: Int): ResponseResult<Any> {
        // The invited user goes under "uid" here, while hostChatRoomInvite uses "targetUid" for
        // the same role.
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("uid", uid)
        }
        return liveRoomService.inviteLianMai(buildRequestBody(requestBody))
    }

    /**
     * 房间-麦序列表
     */
    suspend fun getMicList(roomId: Int): ResponseResult<List<MicUser>> {
        return liveRoomService.getMicList(roomId)
    }

    /**
     * 房间-添加管理员
     */
    suspend fun setLiveManager(roomId: Int, uid: Int): ResponseResult<Any> {
        // Adding and removing a manager send identical roomId-plus-uid bodies; only the service
        // method differs.
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("uid", uid)
        }
        return liveRoomService.setLiveManager(buildRequestBody(requestBody))
    }

    /**
     * 房间-移除管理员
     */
    suspend fun removeLiveManager(
        roomId: Int,
        uid: Int,
    ): ResponseResult<Any> {
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("uid", uid)
        }
        return liveRoomService.removeLiveManager(buildRequestBody(requestBody))
    }

    /**
     * 房间-禁言
     */
    suspend fun shutUp(roomId: Int, userId: Int, status: Int): ResponseResult<Any> {
        // The user id travels under targetUid; status 0 mutes and 1 unmutes, per the inline
        // comment.
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("targetUid", userId)
            addProperty("status", status) // 0 禁言 1 解除禁言
        }
        return liveRoomService.shutUp(buildRequestBody(requestBody))
    }

    /**
     * 房间-踢出用户
     * kickTime 仅在 kickTimeType 为 1 时传
     */
    suspend fun kickOffUser(roomId: Int, targetUid: Int, kickTimeType: Int, kickTime: Int): ResponseResult<Any> {
        // kickTime is read only when kickTimeType is 1: kickTimeType 0 with kickTime 30 sends no
        // kickTime key, while kickTimeType 1 with kickTime 30 sends 30.
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("targetUid", targetUid)
            addProperty("kickTimeType", kickTimeType)
            if(kickTimeType == 1){
                addProperty("kickTime", kickTime)
            }
        }
        return liveRoomService.kickOffUser(buildRequestBody(requestBody))
    }

    /**
     * 房间-禁麦
     */
    suspend fun mutePKUser(userId: Int, roomId: Int, type: Int): ResponseResult<Any> {
        // The parameter order is userId then roomId, the reverse of most methods here, so
        // positional callers must keep this order.
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("targetUid", userId)
            addProperty("muteType", type) // type 0:静音（推啥都听不到）,1:禁视频（自己本地能看到,别人没画面）,2:小黑屋（推了也白推,别人一点都看不到）
        }
        return liveRoomService.mutePKUser(buildRequestBody(requestBody))
    }

    /**
     * PK-暂停/开始PK
     */
    suspend fun finishPK(roomId: Int, targetUid: Int, type: Int, pkInviteId: Int): ResponseResult<Any> {
        // All four fields are always sent; pkInviteId is not checked for zero or negative values.
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("targetUid", targetUid)
            addProperty("type", type) // 0.开始PK1.结束PK
            addProperty("pkInviteId", pkInviteId) // PK邀请ID(记录时使用)
        }
        return liveRoomService.finishPK(buildRequestBody(requestBody))
    }

    /**
     * PK-好友列表
     */
    suspend fun getPKFriendsList(pageNo: Int, pageSize: Int) =
        liveRoomService.getPKFriendsList(pageNo, pageSize)


    /**
     * PK-结束检查
     */
    suspend fun checkFinishPK(roomId: Int): ResponseResult<PKFinishCheckInfo> {
        // roomId is passed directly as a service argument rather than in a body.
        return liveRoomService.checkFinishPK(roomId)
    }

    /**
     * PK-拒绝PK
     */
    suspend fun refusePk(targetUid: Int, refuseType: Int): ResponseResult<Any> {
        // Same two-field body as refuseConnectPk and teamPKRefuse; only the service endpoint
        // differs.
        val requestBody = JsonObject().apply {
            addProperty("targetUid", targetUid)
            addProperty("refuseType", refuseType) // 拒绝类型(0.聊天室 1.PK)
        }
        return liveRoomService.refusePK(buildRequestBody(requestBody))
    }

    /**
     * PK-拒绝连麦
     */
    suspend fun refuseConnectPk(targetUid: Int, refuseType: Int): ResponseResult<Any> {
        val requestBody = JsonObject().apply {
            addProperty("targetUid", targetUid) // 目标用户id
            addProperty("refuseType", refuseType) // 拒绝类型(0.聊天室 1.PK)
        }
        return liveRoomService.refuseConnectPk(buildRequestBody(requestBody))
    }

    /**
     * PK-接受邀请
     */
    suspend fun agreePk(targetUid: Int): ResponseResult<Any> {
        // agreePk and agreeConnectPk send the same single targetUid body to different service
        // methods.
        val requestBody = JsonObject().apply {
            addProperty("targetUid", targetUid) // 目标用户id
        }
        return liveRoomService.agreePK(buildRequestBody(requestBody))
    }

    /**
     * PK-接受邀请连麦(PK对麦)
     */
    suspend fun agreeConnectPk(targetUid: Int): ResponseResult<Any> {
        val requestBody = JsonObject().apply {
            addProperty("targetUid", targetUid) // 目标用户id
        }
        return liveRoomService.agreeConnectPk(buildRequestBody(requestBody))
    }


    /**
     * PK-全麦
     */
    suspend fun closeAllMai(roomId: Int): ResponseResult<Any> {
        // Same single roomId body as partyCloseAllMai; the two differ only in the service method
        // called.
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
        }
        return liveRoomService.closeAllMai(buildRequestBody(requestBody))
    }

    /**
     * PK-邀请PK
     */
    suspend fun invitePk(roomId: Int, targetUid: Int, type: Int): ResponseResult<Any> {
        // type is sent unchanged together with the room and the invited user.
        val requestBody = JsonObject().apply {
            addProperty("type", type)
            addProperty("roomId", roomId)
            addProperty("targetUid", targetUid)
        }
        return liveRoomService.invitePK(buildRequestBody(requestBody))
    }

    /**
     * PK-发起连麦
     */
    suspend fun connectMic(timeType: Int, roomId: Int, targetUid: Int, type: Int): ResponseResult<Any> {
        // timeType goes out under "duration", and the service method called is startConnectMic.
        val requestBody = JsonObject().apply {
            addProperty("duration", timeType) // 连麦时长秒 1min 60 5min 3005*60
            addProperty("roomId", roomId)
            addProperty("targetUid", targetUid) // 被邀请人，和房间主的id
            addProperty("type", type) // 1:主播2.对主播
        }
        return liveRoomService.startConnectMic(buildRequestBody(requestBody))
    }

    /**
     * 获取PK主播信息
     */
    suspend fun getPkMicSeatData(roomId: Int): ResponseResult<PKMicSeatData> {
        return liveRoomService.getPkMicSeatData(roomId)
    }

    /**
     * 房间-主播同意连麦
     */
    suspend fun hostAgreeLianMai(roomId: Int, id: Int): ResponseResult<Any> {
        // Sends the same roomId-plus-id body as finishLianMai, this time to the host-agree
        // endpoint.
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("id", id)
        }
        return liveRoomService.hostAgreeLianMai(buildRequestBody(requestBody))
    }

    /**
     * 房间-主播拒绝连麦
     */
    suspend fun hostRefuseLianMai(roomId: Int, id: Int): ResponseResult<Any> {
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("id", id)
        }
        return liveRoomService.hostRefuseLianMai(buildRequestBody(requestBody))
    }

    /**
     * 直播间-麦序-设置观众连麦
     */
    suspend fun settingLianMai(roomId: Int, status: Int): ResponseResult<Any> {
        // The status codes listed inline are forwarded without checks; the service method is
        // setLianMai.
        val requestBody = JsonObject().apply {
            addProperty("status", status)//观众连麦状态 0.关闭观众连麦 1.开启观众连麦 2.全麦,3.凝心壹意,4.自由麦
            addProperty("roomId", roomId)
        }
        return liveRoomService.setLianMai(buildRequestBody(requestBody))
    }

    /**
     * 直播间-管理员列表
     */
    suspend fun getManagerList(roomId: Int) = liveRoomService.getManagerList(roomId)

    /**
     * 直播间-用户连麦/PK状态
     */
    suspend fun muteMai(roomId: Int, id: Int, type: Int): ResponseResult<Any> {
        // Same three-field body as partyMuteMai and changeStreamType, each sent to its own service
        // method.
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("id", id)
            addProperty("type", type)
        }
        return liveRoomService.muteMai(buildRequestBody(requestBody))
    }

    /**
     * 房间-结束直播
     */
    suspend fun finishLive(roomId: Int, targetUid: Int, type: Int, pkInviteId: Int): ResponseResult<CurrentLiveData> {
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("pkInviteId", pkInviteId) // pk开启时传pk邀请id(记录时使用)
            // A targetUid of 0 means no PK opponent, so targetUid and type are left out while
            // pkInviteId is always sent: targetUid 0 with type 1 sends only roomId and pkInviteId.
            if (targetUid != 0) {
                addProperty("targetUid", targetUid)
                addProperty("type", type) // 0.结束PK1.暂停PK
            }
        }
        return liveRoomService.finishLive(buildRequestBody(requestBody))
    }

    /**
     * 房间-保存直播
     */
    suspend fun saveLiveRoom(roomId: Int, isMaintain: Int): ResponseResult<CurrentLiveData> {
        // isMaintain is sent as given and the reply carries a CurrentLiveData, the same type
        // finishLive returns.
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("isMaintain", isMaintain) // 0.轮播 1.循环
        }
        return liveRoomService.saveLiveRoom(buildRequestBody(requestBody))
    }

    /**
     * 房间-搜索用户列表
     * 关键字为空时查询全部用户
     */
    suspend fun selectLiveUserList(keyword: String, roomId: Int, pageNo: Int, pageSize: Int): ResponseResult<List<LiveRoomUser>> {
        // Only the exact empty string picks the service overload without a keyword; a keyword of "
        // " is not equal to "" and is sent as a search term.
        return if (keyword == "") {
            liveRoomService.selectLiveUserList(roomId, pageNo, pageSize)

        } else {
            liveRoomService.selectLiveUserList(keyword, roomId, pageNo, pageSize)
        }

    }


    /**
     *   房间-连麦异常提示
     */
    suspend fun liveCheck(roomId: Int, imageUrl: String): ResponseResult<Any> {
        // liveCheck and micCheck both send an image URL with the room, but micCheck also adds uid
        // and calls a different endpoint.
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("imageUrl", imageUrl)
        }
        return liveRoomService.liveCheck(buildRequestBody(requestBody))
    }

    /**
     * 房间-图片相似度验证
     */
    suspend fun micCheck(imageUrl: String, roomId: Int, uid: Int): ResponseResult<Any> {
        val requestBody = JsonObject().apply {
            addProperty("imageUrl", imageUrl)
            addProperty("roomId", roomId)
            addProperty("uid", uid)
        }
        return liveRoomService.micCheck(buildRequestBody(requestBody))
    }


    /**
     * 房间-用户列表
     */
    suspend fun getLiveUserList(roomId: Int, pageNo: Int, pageSize: Int): ResponseResult<List<LiveRoomUser>> {
        // Paging values pass straight through; getUserCount below calls the service's
        // getOnlineUserCount.
        return liveRoomService.getLiveUserList(roomId, pageNo, pageSize)
    }

    /**
     *   房间-获取用户数量
     */
    suspend fun getUserCount(roomId: Int): ResponseResult<UserCountResponse> {
        return liveRoomService.getOnlineUserCount(roomId)
    }

    /**
     *  房间-获取用户座驾
     */
    suspend fun getUserProp(roomId: Int) = liveRoomService.getUserProp(roomId)

    /**
     *  房间-获取上次开播房间信息
     */
    suspend fun getLastCreateRoom(): ResponseResult<LastRoomInfo> {
        // Forwards to the service's getLastLiveRoom.
        return liveRoomService.getLastLiveRoom()
    }

    /**
     *   房间-点赞
     */
    suspend fun roomLikeClick(
        roomId: Int,
        count: Int,
    ): ResponseResult<Any> {
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            // The count argument is sent under the key "likeNum", so a batch of taps can be
            // reported in one call.
            addProperty("likeNum", count)
        }
        return liveRoomService.roomLikeClick(buildRequestBody(requestBody))
    }

    /**
     *   房间-视频通话开关
     */
    suspend fun videoCallSwitch(
        status: Int,//是否禁止视频通话 0 否 1 是
    ): ResponseResult<Any> {
        val requestBody = JsonObject().apply {
            // status is the only field sent; no room id is included.
            addProperty("status", status)
        }
        return liveRoomService.videoCallSwitch(buildRequestBody(requestBody))
    }

    /**
     *   房间-预约预告
     */
    suspend fun reserveLivePreview(
        roomId: Int,
    ): ResponseResult<String> {
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
        }
        return liveRoomService.reserveLivePreview(buildRequestBody(requestBody))
    }

    /**
     *   房间-回应拒绝-主播
     */
    suspend fun hostPartyRefuse(
        roomId: Int,
        id: Int,
    ): ResponseResult<Any> {
        // hostPartyRefuse and hostPartyAgree send identical roomId-plus-id bodies to different
        // endpoints.
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("id", id)
        }
        return liveRoomService.hostPartyRefuse(buildRequestBody(requestBody))
    }

    /**
     *   房间-回应同意-主播
     */
    suspend fun hostPartyAgree(
        roomId: Int,
        id: Int,
    ): ResponseResult<Any> {
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("id", id)
        }
        return liveRoomService.hostPartyAgree(buildRequestBody(requestBody))
    }

    /**
     *   房间-回应连麦-麦上用户
     */
    suspend fun adPartyRefuse(
        roomId: Int,
        id: Int,
    ): ResponseResult<String> {
        // Same body as hostPartyRefuse, but this call's reply is typed as String rather than Any.
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("id", id)
        }
        return liveRoomService.adPartyRefuse(buildRequestBody(requestBody))
    }

    /**
     *   房间-取消申请-麦上用户
     */
    suspend fun adPartyCancel(
        roomId: Int,
        id: Int,
    ): ResponseResult<Any> {
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("id", id)
        }
        return liveRoomService.adPartyCancel(buildRequestBody(requestBody))
    }

    /**
     *   房间-回应同意-麦上用户
     */
    suspend fun adPartyAgree(
        roomId: Int,
        id: Int,
        type: Int,
        streamId: String,
    ): ResponseResult<PartyAdAgree> {
        // All four fields are always sent; the reply is typed as PartyAdAgree.
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("id", id)
            addProperty("type", type)
            addProperty("streamId", streamId)
        }
        return liveRoomService.adPartyAgree(buildRequestBody(requestBody))
    }

    /**
     *   房间-麦上/麦下申请
     */
    suspend fun adPartyApply(
        roomId: Int,
        streamId: String,
        type: Int,
        seatNum: Int?,
    ): ResponseResult<Int> {
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("streamId", streamId)
            addProperty("type", type)
            // Only null leaves seatNum out; seat 0 is still sent because only null is tested.
            if (seatNum != null) {
                addProperty("seatNum", seatNum)
            }
        }
        return liveRoomService.adPartyApply(buildRequestBody(requestBody))
    }


    /**
     *   房间-房间主持人邀请上下麦
     */
    suspend fun hostPartyInvite(
        roomId: Int,
        uid: Int,
        seatNum: Int?,
    ): ResponseResult<Any> {
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("uid", uid)
            // As in adPartyApply, a null seatNum is omitted and every non-null value, 0 included,
            // is sent.
            if (seatNum != null) {
                addProperty("seatNum", seatNum)
            }
        }
        return liveRoomService.hostPartyInvite(buildRequestBody(requestBody))
    }


    /**
     *   房间-美颜贴纸资源
     */
    suspend fun getBeautySticker(): ResponseResult<BeautyResourceResponse> {
        return liveRoomService.getBeautySticker()
    }

    /**
     *   房间-获取房间文字贴纸列表
     *   已创建的所有文字贴纸信息
     */
    suspend fun getTextStickerList(): ResponseResult<List<RoomTextStickerModel>> {
        return liveRoomService.getTextStickerList()

    }

    /**
     *   房间-房间文字贴纸使用或删除
     */
    suspend fun textStickerUseOrDelete(
        id: Int,
        status: Int,
        type: Int,
        roomId: Int,
        content: String,
        locationX: Float,
        locationY: Float,
    ): ResponseResult<Any> {
        // All seven fields are always sent, and the Float coordinates go in as JSON numbers;
        // status picks use or delete as the server defines it.
        val requestBody = JsonObject().apply {
            addProperty("id", id)
            addProperty("status", status)
            addProperty("roomId", roomId)
            addProperty("content", content)
            addProperty("type", type)
            addProperty("locationX", locationX)
            addProperty("locationY", locationY)
        }
        return liveRoomService.textStickerUseOrDelete(buildRequestBody(requestBody))
    }

    /**
     *   房间-文字贴纸使用
     */
    suspend fun textStickerUse(
        id: Int,
    ): ResponseResult<Any> {
        // Only the sticker id is sent; textStickerUseOrDelete is the call that carries position
        // and content.
        val requestBody = JsonObject().apply {
            addProperty("id", id)
        }
        return liveRoomService.textStickerUse(buildRequestBody(requestBody))
    }

    /**
     *   房间-
     *   美颜，创可贴，滤镜使用
     */
    suspend fun stickerUse(type: Int, folderName: String): ResponseResult<Any> {
        // folderName and type are sent as given, with no check that the folder exists.
        val requestBody = JsonObject().apply {
            addProperty("folderName", folderName)
            addProperty("type", type)
        }
        return liveRoomService.stickerUse(buildRequestBody(requestBody))
    }


    /**
     *   房间-是否存在连麦申请
     */
    suspend fun getExistApplyRecord(roomId: Int): ResponseResult<Boolean> {
        return liveRoomService.getExistApplyRecord(roomId)
    }

    /**
     *   房间-房间内设置推流成功
     */
    suspend fun pushStreamSuccess(roomId: Int): ResponseResult<Any> {
        // Only roomId is sent, inside a body, whereas zegoReconnectedSuccess passes roomId as a
        // direct argument.
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
        }
        return liveRoomService.pushStreamSuccess(buildRequestBody(requestBody))
    }

    /**
     *   房间-房间内设置推流成功-cdn结果通知
     */
    suspend fun getZegoCDNInfo(
        roomId: Int,
        streamId: String,
        type: Int,//0-开始推流 1-停止推流
        voiceVideoType: Int,
    ): ResponseResult<ZegoTokenResponse> {
        // The four values are passed as separate arguments, not as a body, and the reply is typed
        // as ZegoTokenResponse.
        return liveRoomService.getZegoCDNInfo(roomId, streamId, type, voiceVideoType)
    }

    /**
     *   房间-房间内重新连接成功
     */
    suspend fun zegoReconnectedSuccess(roomId: Int): ResponseResult<Any> {
        return liveRoomService.zegoReconnectedSuccess(roomId)
    }

    /**
     *  房间-获取礼物面板房间头部信息
     */
    suspend fun getGiftGalleryEntrance(uid: Int): ResponseResult<GiftGalleryEntranceVo> {
        // The gift gallery and challenge reads below each pass uid, plus giftId where present,
        // straight to their own service method.
        return liveRoomService.getGiftGalleryEntrance(uid)

    }

    /**
     *  房间-获取礼物面板列表信息
     */
    suspend fun getGiftGalleryPanel(uid: Int): ResponseResult<GiftGalleryPanelVo> {
        return liveRoomService.getGiftGalleryPanel(uid)

    }

    /**
     *  房间-获取数据面板礼物信息
     */
    suspend fun getGiftDetail(uid: Int, giftId: Int): ResponseResult<GiftDetailVo> {
        return liveRoomService.getGiftDetail(uid, giftId)

    }


    /**
     *  房间-获取礼物挑战信息
     */
    suspend fun getChallengeInfo(uid: Int): ResponseResult<ChallengeInfoVo> {
        return liveRoomService.getChallengeInfo(uid)

    }

    /**
     *  房间-获取礼物挑战历史纪录
     */
    suspend fun getChallengeHistory(uid: Int): ResponseResult<ChallengeHistoryVo> {
        return liveRoomService.getChallengeHistory(uid)

    }

    /**
     *  房间-获取礼物挑战返回的弹窗
     */
    suspend fun getChallengeCompletionPopup(): ResponseResult<ChallengeCompletionPopupVo> {
        return liveRoomService.getChallengeCompletionPopup()

    }

    /**
     *  房间-获取许愿池信息
     */
    suspend fun wishInfo(roomId: Int): ResponseResult<WishInfo> {
        return liveRoomService.wishInfo(roomId)

    }

    /**
     *  房间-获取礼物墙列表信息
     */
    suspend fun getLiveGiftWall(hostUid: Int): ResponseResult<GiftWallInfo> {
        return liveRoomService.getLiveGiftWall(hostUid)

    }

    /**
     *  房间-获取礼物墙详情
     */
    suspend fun getLiveGiftWallDetail(hostUid: Int, giftId: Int): ResponseResult<GiftWallDetailInfo> {
        return liveRoomService.getLiveGiftWallDetail(hostUid, giftId)

    }

    /**
     *  房间-获取直播间免费礼物
     */
    suspend fun getLiveFreeGift(roomId: Int): ResponseResult<RoomFreeGiftInfo> {
        // Unlike the other getters, this read sends roomId inside a request body rather than as a
        // direct argument.
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
        }
        return liveRoomService.getLiveFreeGift(buildRequestBody(requestBody))

    }

    /**
     *  房间-直播间送礼物/对接ws点亮许愿池
     */
    suspend fun wishGiftSave(roomId: Int, giftStr: String): ResponseResult<Any> {
        // giftStr is sent as one string under the key "wishInfo"; nothing here parses or checks
        // it.
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("wishInfo", giftStr)
        }
        return liveRoomService.wishGiftSave(buildRequestBody(requestBody))

    }

    /**
     *  房间-查看直播间开关状态(礼物-VIP榜-车灯)
     */
    suspend fun vipGoHotCount(): ResponseResult<VipGoHot> {
        return liveRoomService.vipGoHotCount()

    }

    /**
     *  房间-获取PK邀请时间
     */
    suspend fun getPkCheckTime(): ResponseResult<PkInviteTIme> {
        return liveRoomService.getPkCheckTime()

    }

    /**
     *  房间-获取直播间火箭列表
     */
    suspend fun getRocketInfo(roomId: String): ResponseResult<List<RoomRocketInfo>> {
        // Here roomId is a String, while most methods in this class take roomId as an Int.
        return liveRoomService.getRocketInfo(roomId)

    }

    /**
     *  房间-获取直播间火箭详细规则
     */
    suspend fun getRocketRuleInfo(): ResponseResult<String> {
        // The rule text comes back as a plain String, as with getTeamPkRule below.
        return liveRoomService.getRocketRuleInfo()

    }

    /**
     *  房间-获取直播间团pk规则
     */
    suspend fun getTeamPkRule(): ResponseResult<String> {
        return liveRoomService.getTeamPkRule()

    }

    /**
     *  房间-获取直播间活动列表
     */
    suspend fun getRoomActivities(): ResponseResult<List<LiveActivity>> {
        return liveRoomService.getRoomActivities()
    }


    /**
     *  房间-查看用户所在团队
     */
    suspend fun getMyTeamInfo(): ResponseResult<MyTeamInfo> {
        return liveRoomService.getMyTeamInfo()

    }

    /**
     *  房间-查看组队人员
     */
    suspend fun teamPKMemberList(): ResponseResult<TeamPkMemberResponse> {
        return liveRoomService.teamPKMemberList()

    }

    /**
     *  房间-提交准备工作
     */
    suspend fun teamPKReadyOrStart(roomId: Int): ResponseResult<Any> {
        // Only roomId is sent; the same call serves both the ready and start steps.
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
        }
        return liveRoomService.teamPKReadyOrStart(buildRequestBody(requestBody))

    }

    /**
     *  房间-PK邀请/退出PK
     */
    suspend fun teamPKInvite(roomId: Int, targetUid: Int, timeType: Int): ResponseResult<Any> {
        // timeType goes out under "duration", as in randomPKMatch and connectMic.
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("targetUid", targetUid)
            addProperty("duration", timeType)
        }
        return liveRoomService.teamPKInvite(buildRequestBody(requestBody))

    }

    /**
     *  房间-组队PK-邀请同意
     */
    suspend fun teamPKAgree(targetUid: Int): ResponseResult<Any> {
        // The service method called is agreeTeamPKInvite; teamPKRefuse below calls
        // refuseTeamPKInvite.
        val requestBody = JsonObject().apply {
            addProperty("targetUid", targetUid)
        }
        return liveRoomService.agreeTeamPKInvite(buildRequestBody(requestBody))

    }

    /**
     *  房间-组队PK-邀请拒绝
     */
    suspend fun teamPKRefuse(targetUid: Int, refuseType: Int): ResponseResult<Any> {
        val requestBody = JsonObject().apply {
            addProperty("targetUid", targetUid)
            addProperty("refuseType", refuseType) // 拒绝类型(0.聊天室1.PK)
        }
        return liveRoomService.refuseTeamPKInvite(buildRequestBody(requestBody))

    }

    /**
     *  房间-团队pk检查
     */
    suspend fun checkPkEndStatus(): ResponseResult<TeamPkCheckStatus> {
        return liveRoomService.checkPkEndStatus()

    }

    /**
     *  房间-团队pk结束与否
     */
    suspend fun teamPKFinish(roomId: Int, type: Int): ResponseResult<Any> {
        // roomId and type are both always sent to the team PK finish endpoint.
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("type", type)
        }
        return liveRoomService.teamPKFinish(buildRequestBody(requestBody))

    }

    /**
     *  房间-主播魅力榜信息
     */
    suspend fun getAnchorCharmRankInfo(hostUid: Int): ResponseResult<AnchorCharmRankInfoEvent> {

        return liveRoomService.getAnchorCharmRankInfo(hostUid)
    }

    /**
     *  房间-送红包
     */
    suspend fun redPkgAdd(
        roomId: Int,
        redPkgType: Int,
        sendType: Int,
        etSelection: String,
        etDiamond: String,
        liveUserInfo: LiveRoomUser?
    ): ResponseResult<Any> {
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("type", redPkgType)// 普通发红包-流程 0，口令私什-流程 1
            // In flow 0, num carries the etSelection string and identity carries sendType; any
            // other redPkgType sends the number 1 as num and ignores sendType and etSelection.
            if (redPkgType == 0) {//普通发红包-流程
                addProperty("num", etSelection)//红包个数
                addProperty("identity", sendType)//神秘粉丝红包 0，展示 1
            } else {
                addProperty("num", 1)//红包个数  私什-流程红包个数为 1
            }
            // money carries the etDiamond string as typed, so in flow 0 both num and money go out
            // as strings, not numbers.
            addProperty("money", etDiamond)//钻石
            // exclusiveUid is added only for redPkgType 1 with a non-null user: type 1 with uid 42
            // sends exclusiveUid 42, type 1 with null sends none, and type 0 never sends it.
            if (liveUserInfo != null && redPkgType == 1) {//私什-流程时，才会传此字段
                addProperty("exclusiveUid", liveUserInfo.uid)//口令-流程
            }
        }
        return liveRoomService.redPkgAdd(buildRequestBody(requestBody))

    }

    /**
     *  房间-获取红包基础配置
     */
    suspend fun redPkgBaseConfig(roomId: Int): ResponseResult<RedPkgConfigInfo> {

        return liveRoomService.redPkgBaseConfig(roomId)
    }

    /**
     *  房间-获取红包详情
     */
    suspend fun redPkgDetail(redPkgId: Int): ResponseResult<RedPkgDetailInfo> {

        // The fixed values 1 and 1000 are passed as the service's second and third arguments;
        // callers cannot change them.
        return liveRoomService.redPkgDetail(redPkgId, 1, 1000)
    }

    /**
     *  房间-获取红包详状态
     */
    suspend fun redPkgStatus(redPkgId: Int): ResponseResult<RedPkgDetailStatus> {

        return liveRoomService.redPkgStatus(redPkgId)
    }

    /**
     *  房间-进入到直播间红包金额
     */
    suspend fun redPkgGet(roomId: Int, redPacketId: Int): ResponseResult<Any> {
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            // Both ids are sent in the body; the reply is untyped Any.
            addProperty("redPacketId", redPacketId)
        }
        return liveRoomService.redPkgGet(buildRequestBody(requestBody))
    }

    /**
     *  房间-进入到直播间红包历史记录
     */
    suspend fun redPkgHistoryRecord(extraType: Int, currentPage: Int, size: Int): ResponseResult<RedPkgHistoryRecordInfo> {

        // extraType and the paging values pass straight through.
        return liveRoomService.redPkgHistoryRecord(extraType, currentPage, size)
    }

    /**
     *  房间-获取直播间详情，关注头像组件接口
     */
    suspend fun getUserInfo(roomId: Int, uid: Int): ResponseResult<PersonalInfo> {
        // This overload calls getLiveUserInfo and returns PersonalInfo, while the no-argument
        // getUserInfo returns MinePageInfo from a different endpoint.
        return liveRoomService.getLiveUserInfo(roomId, uid)

    }

    /**
     *  房间-派对房获取麦序麦位
     */
    suspend fun partyMicList(roomId: Int): ResponseResult<List<MicUser>> {
        // Returns the same List<MicUser> type as getMicList, but from the party-room endpoint.
        return liveRoomService.partyMicList(roomId)

    }

    /**
     *  房间-派对房关闭全部连麦
     */
    suspend fun partyCloseAllMai(roomId: Int): ResponseResult<Any> {
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
        }
        return liveRoomService.partyCloseAllMai(buildRequestBody(requestBody))
    }

    /**
     *  房间-派对房头像点击连麦
     */
    suspend fun partyMuteMai(roomId: Int, id: Int, type: Int): ResponseResult<Any> {
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("id", id)
            addProperty("type", type)
        }
        return liveRoomService.partyMuteMai(buildRequestBody(requestBody))
    }

    /**
     *  房间-派对房切换流类型
     */
    suspend fun partyChangeStreamType(roomId: Int, id: Int, type: Int): ResponseResult<Any> {
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("id", id)
            addProperty("type", type)
        }
        return liveRoomService.partyChangeStreamType(buildRequestBody(requestBody))
    }

    /**
     *  房间-壁纸数据获取
     */
    suspend fun getWallPaperList(pageNo: Int, pageSize: Int): ResponseResult<List<WallPaper>> {
        // Forwards to the service's partyWallPaperList with the paging values unchanged.
        return liveRoomService.partyWallPaperList(pageNo, pageSize)
    }

    /**
     *  房间-购买壁纸
     */
    suspend fun partyBuyWallPaper(roomId: Int, imageId: Int): ResponseResult<Any> {

        // Buying and setting a wallpaper send the same roomId-plus-imageId body to different
        // endpoints.
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("imageId", imageId)
        }
        return liveRoomService.partyBuyWallPaper(buildRequestBody(requestBody))
    }

    /**
     *  房间-切换壁纸
     */
    suspend fun partySetWallPaper(roomId: Int, imageId: Int): ResponseResult<Any> {
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("imageId", imageId)
        }
        return liveRoomService.partySetWallPaper(buildRequestBody(requestBody))
    }

    /**
     *  房间-派对结束连麦
     */
    suspend fun partyFinish(roomId: Int, id: Int): ResponseResult<Any> {
        // Same roomId-plus-id body as finishLianMai, sent to the party-room endpoint.
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("id", id)
        }
        return liveRoomService.partyFinish(buildRequestBody(requestBody))

    }

    /**
     *  房间-派对房麦位锁
     */
    suspend fun partySeatLock(
        roomId: Int,
        seatNum: Int,
        status: Int,
    ): ResponseResult<Any> {
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            // seatNum and status are both always sent; status 0 locks and 1 unlocks, per the
            // inline comment.
            addProperty("seatNum", seatNum)
            addProperty("status", status) // 0.锁定1。解锁
        }
        return liveRoomService.partySeatLock(buildRequestBody(requestBody))

    }

    /**
     *  房间-派对房麦位主播点击静麦推流
     */
    suspend fun hostMute(roomId: Int, type: Int): ResponseResult<Any> {
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            // type is sent unchanged with the room id; no seat number is included.
            addProperty("type", type)
        }
        return liveRoomService.hostMute(buildRequestBody(requestBody))

    }

    /**
     *  房间-密聊，主播邀请上麦
     */
    suspend fun hostChatRoomInvite(streamId: String, roomId: Int, targetUid: Int, seatNum: Int?): ResponseResult<Any> {
        val requestBody = JsonObject().apply {
            addProperty("streamId", streamId)
            addProperty("roomId", roomId)
            addProperty("targetUid", targetUid)
            // A null seatNum is left out; the invited user goes under targetUid, and the streamId
            // is always sent.
            if (seatNum != null) {
                addProperty("seatNum", seatNum)
            }
        }
        return liveRoomService.hostChatRoomInvite(buildRequestBody(requestBody))
    }

    /**
     *  房间-修改密码
     */
    suspend fun chatRoomEditPwd(roomId: Int, value: String): ResponseResult<String> {
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            // Every call sends passwordStatus 1 together with the password, through the same edit
            // endpoint that editValsaFenRoom uses.
            addProperty("passwordStatus", 1)
            // value is sent as given, with no blank check.
            addProperty("password", value)
        }
        return liveRoomService.editValsaFenRoom(buildRequestBody(requestBody))

    }

    /**
     *  房间-修改设置
     *  修改直播间分类、标题与封面
     */
    suspend fun editValsaFenRoom(roomId: Int, labelId: Int, title: String, coverImage: String): ResponseResult<String> {
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("labelId", labelId)
            addProperty("title", title)
            // coverImage goes out under "background", the same key createLiveRoom uses for the
            // cover.
            addProperty("background", coverImage)
        }
        return liveRoomService.editValsaFenRoom(buildRequestBody(requestBody))

    }

    /**
     *  房间-修改设置
     *  按属性名修改单个直播间设置
     */
    suspend fun editValsaFenRoom(roomId: Int, keyInfo: String, valueInfo: String): ResponseResult<String> {
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            // The caller picks the key: keyInfo "title" with valueInfo "x" sends roomId plus title
            // "x", always as a string. A keyInfo of "roomId" replaces the roomId just added,
            // because JsonObject keeps one value per key.
            addProperty(keyInfo, valueInfo)
        }
        return liveRoomService.editValsaFenRoom(buildRequestBody(requestBody))
    }

    /**
     *  房间-获取主播编辑信息,房间修改信息
     */
    suspend fun getLiveLabels(): ResponseResult<List<LiveLabel>> {
        // Forwards to the service's getLiveLabel with no arguments.
        return liveRoomService.getLiveLabel()

    }


    /**
     *  房间-主播进入直播间
     */
    suspend fun hostEnterLiveRoom(roomId: Int, isSendEnterMsg: Int): ResponseResult<RoomInfo> {
        val requestBody = JsonObject().apply {
            addProperty("roomId", roomId)
            // isSendEnterMsg is sent as an Int code, unlike enterLiveRoom's smallWindow, which
            // goes out as a "1" or "0" string.
            addProperty("isSendEnterMsg", isSendEnterMsg)
        }
        return liveRoomService.hostEnterLiveRoom(buildRequestBody(requestBody))

    }

    /**
     *  房间-进入前判定扣费与否
     */
    suspend fun enterRoomCheck(roomId: Int): ResponseResult<EnterRoomCheckInfo> {
        // roomId is passed directly as a service argument.
        return liveRoomService.enterRoomCheck(roomId)

    }

    /**
     *  房间-PK助力榜
     */
    suspend fun getPKSupportersRank(roomId: String): ResponseResult<LivePKSupportRankBase> {
        // roomId is a String here; getPKHistoryList below forwards its paging values unchanged.
        return liveRoomService.getPKSupportersRank(roomId)

    }

    /**
     *  房间-PK历史记录
     */
    suspend fun getPKHistoryList(pageNo: Int, pageSize: Int): ResponseResult<PKHistoryResponse> {
        return liveRoomService.getPKHistoryList(pageNo, pageSize)

    }

}
