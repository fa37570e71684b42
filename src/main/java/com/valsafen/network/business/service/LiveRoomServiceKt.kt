/*
 * Holds the relative endpoint paths for live rooms, mic seat communication, party rooms, room
 * managers, beauty stickers, and one-to-one and team PK, each as a compile-time string constant
 * with no leading slash. The JvmName annotation makes Java code see these constants as static
 * fields of a class named LiveRoomServiceKt. A const val is inlined where it is used, so an edited
 * path only takes effect in code recompiled against this file. The file holds no state and needs
 * no particular call order.
 */
@file:JvmName("LiveRoomServiceKt")

package com.valsafen.network.business.service

/**
 * Paths for the live room lifecycle and in-room actions share the api/chat/live prefix; a few
 * entries under other prefixes sit beside them by topic.
 */
const val API_CREATE_LIVE = "api/chat/live/createLiveRoom"
const val API_LAST_LIVE_ROOM = "api/chat/live/latestLiveRoom"
const val API_GET_ZEGO_TOKEN = "api/chat/live/getZegoToken"
const val API_GET_ZEGO_CDN = "api/chat/live/getZegoCdnUrl"
const val API_ENTER_LIVE = "api/chat/live/enterLiveRoom"
const val API_TEXT_STICKER_USE_COUNT = "api/chat/text/sticker/useNum"
const val API_TEXT_STICKER_USEORDELETE = "api/chat/text/sticker/useOrDelete"
const val API_LIVE_USER_LIST = "api/chat/live/getLiveUserList"
const val API_EXIT_LIVE = "api/chat/live/leaveLiveRoom"
const val API_FOLLOW_USER = "api/chat/live/follow"
const val API_KICK_OFF = "api/chat/live/kickUser"
const val API_SWITCH_BACK = "api/chat/live/switchBackground"
/**
 * These three point at the participant invite, accept and refuse endpoints, which are separate
 * paths from the beginLivePk group further down.
 */
const val API_PK_CONNECT = "api/chat/live/inviteLiveParticipant"
const val API_PK_CONNECT_AGREE = "api/chat/live/acceptLiveParticipant"
const val API_PK_CONNECT_REFUSE = "api/chat/live/refuseLiveParticipant"
const val API_ROOM_ACTIVITY = "api/chat/live/activitySlideshow"
const val API_GET_PROPINFO = "api/chat/live/enterRoomUserInfo"
const val API_GET_ONLINE_COUNT = "api/chat/live/onlineUserNum"
const val API_PK_INVITE = "api/chat/live/beginLivePk"
const val API_PK_AGREE = "api/chat/live/beginLivePkAccept"
const val API_PK_REFUSE = "api/chat/live/refuseLivePk"
const val API_PK_FINISH = "api/chat/live/endLivePk"
const val API_LIVE_LABEL = "api/chat/live/labelList"
/**
 * Unlike its neighbours, this path lies under api/chat/examine, as do API_BANNED and
 * API_MIC_USER_CHECK.
 */
const val API_LIVE_CHECK = "api/chat/examine/room/display/check"
const val API_DO_HOT_ROOM = "api/chat/live/topLiveRoom"

const val API_FINISH_LIVE = "api/chat/live/endLiveRoom"
const val API_NO_SAY = "api/chat/live/muzzle"
const val API_USER_INFO = "api/chat/live/getLiveUserInfo"
const val API_VIP_HOT_COUNT = "api/chat/live/remainRoomNum"

/**
 * The mic communication paths share api/chat/mic/communicate, and the host and audience
 * agree/refuse pairs are distinct endpoints, so a caller must pick the pair that matches its role.
 */
const val API_MAI_SETTING = "api/chat/mic/communicate/micSeatOn"
const val API_MAI_QUEUE = "api/chat/mic/communicate/micCommunicateList"
const val API_MAI_INVITE = "api/chat/mic/communicate/invite/communicate"
const val API_MAI_AUDIENCE_AGREE = "api/chat/mic/communicate/agree/invite"
const val API_MAI_AUDIENCE_REFUSE = "api/chat/mic/communicate/refuse/invite"
const val API_MAI_HOST_AGREE = "api/chat/mic/communicate/anchor/agree/invite"
const val API_MAI_HOST_REFUSE = "api/chat/mic/communicate/anchor/refuse/invite"
const val API_MAI_USER_APPLY = "api/chat/mic/communicate/userApplyFor"
const val API_MAI_CANCEL = "api/chat/mic/communicate/audience/cancel"
const val API_MAI_CLOSE_ALL = "api/chat/mic/communicate/closeRoomMic"
const val API_MAI_FINISH = "api/chat/mic/communicate/hangUp"
const val API_MAI_MUTE_MIC = "api/chat/mic/communicate/silent"
const val API_MAI_STREAM_CHANGE = "api/chat/mic/communicate/videoOrAudio"
/**
 * This path lies under api/chat/call, not under the mic communicate prefix.
 */
const val API_CLOSE_VIDEO_CALL = "api/chat/call/videoCallSwitch"


const val API_MANAGER_LIST = "api/chat/manager/list"
const val API_MANAGER_SET = "api/chat/manager/setAs"
const val API_MANAGER_REMOVE = "api/chat/manager/remove"
/**
 * Anchor info comes from api/user rather than api/chat.
 */
const val API_GET_ANCHOR = "api/user/userInfo/getAnchorInfo"
const val API_REPORT = "api/chat/report/commonReport"

/**
 * The party seat paths largely mirror the mic communicate set, for example API_PARTY_HOST_AGREE
 * beside API_MAI_HOST_AGREE, but use the api/chat/party prefix, while the wallpaper entries use
 * api/chat/image.
 */
const val API_PARTY_MIC_LIST = "api/chat/party/partyMicList"
const val API_PARTY_WALLPAPER_LIST = "api/chat/image/backgroundList"
const val API_PARTY_WALLPAPER_SET = "api/chat/image/setAsImage"
const val API_PARTY_HOST_AGREE = "api/chat/party/anchor/agree/onSeat"//主持同意用户观众申请连麦
const val API_PARTY_HOST_REFUSE = "api/chat/party/anchor/refuse/onSeat"//主持拒绝用户观众申请连麦
const val API_PARTY_CLOSE_ALL = "api/chat/party/closeRoomSeat"
const val API_PARTY_MUTE_MIC = "api/chat/party/silentOnSeat"
const val API_PARTY_INVITE_SEAT = "api/chat/party/invite/onSeat"
const val API_PARTY_MIC_LOCK = "api/chat/party/lockSeat"
const val API_PARTY_HANGUP = "api/chat/party/hangUpParty"
const val API_PARTY_STREAM_CHANGE = "api/chat/party/seatVideoOrAudio"
const val API_PARTY_AD_APPLY = "api/chat/party/applyForSeat"
const val API_PARTY_AD_CANCEL = "api/chat/party/audience/cancelOnSeat"
const val API_PARTY_AD_AGREE = "api/chat/party/agree/onSeat"
const val API_PARTY_AD_REFUSE = "api/chat/party/refuse/onSeat"
const val API_PARTY_WALLPAPER_BUY = "api/chat/image/buyImage"
const val API_WISH_GIFT_LIST = "api/chat/wish/wishInfo"
const val API_WISH_GIFT_SAVE = "api/chat/wish/saveOrEdit"
const val API_BANNED = "api/chat/examine/super/shutdown"
const val API_GET_TEXTSTICKER = "api/chat/text/sticker/loadList"
const val API_SEND_DANMU = "api/chat/hornOrBarrage/sendHornOrBarrage"
const val API_PUSH_SUCCESS = "api/chat/live/streamPushedCallback"
const val API_MIC_USER_CHECK = "api/chat/examine/mic/display/check"

//beauty
const val API_BEAUTY_STICKER = "api/chat/beauty/tags/loadList"
/**
 * This is a different path from API_TEXT_STICKER_USE_COUNT: this one reports use under
 * beauty/tags, the other under text/sticker.
 */
const val API_STICKER_USE = "api/chat/beauty/tags/useNum"

const val API_PK_HISTORY = "api/chat/live/pkHistoryList"

const val API_PK_FRIENDS = "api/chat/live/friendPkList"
const val API_PK_RANDOM = "api/chat/live/randomLiveMatch"
const val API_CAN_PK_ONLINE_USER = "api/chat/live/liveAnchorListBySceneType"

const val API_TEAM_PK_RULE = "api/chat/live/getTeamPkRule"

/**
 * The team PK invite, accept, refuse, begin and end paths, plus the two member and own-team info
 * reads below, all live under api/chat/live.
 */
const val API_TEAM_PK_INVITE = "api/chat/live/inviteTeamPk"
const val API_TEAM_PK_AGREE = "api/chat/live/acceptTeamPk"
const val API_TEAM_PK_REFUSE = "api/chat/live/refuseTeamPk"
const val API_TEAM_PK_READY_START = "api/chat/live/beginTeamPk"
const val API_TEAM_PK_FINISH = "api/chat/live/endTeamPk"
const val API_TEAM_PK_TEAMINFO = "api/chat/live/teamPkMemberList"
const val API_TEAM_PK_MYTEAM = "api/chat/live/selfTeamPkInfo"
