package com.valsafen.network.business.service

const val API_CREATE_LIVE = "api/chat/live/createLiveRoom"
const val API_ENTER_LIVE = "api/chat/live/enterLiveRoom"
const val API_EXIT_LIVE = "api/chat/live/leaveLiveRoom"
const val API_FINISH_LIVE = "api/chat/live/endLiveRoom"
const val API_HOST_ENTER_LIVE = "api/chat/live/anchorEnterLiveRoom"         //房主进房
const val API_LIVE_USER_LIST = "api/chat/live/getLiveUserList"              //房间内用户列表
/**
 * This lists room users, but it sits under the redPacket path rather than live. Keep it apart from
 * API_LIVE_USER_LIST when grouping or renaming endpoints.
 */
const val API_LIVE_USER_LIST_SELECT = "api/chat/redPacket/searchRoomUser"   //房间内用户列表带选中
/**
 * This is the v2 path. API_LIVE_USER_LIST points at the unversioned getLiveUserList, so the two
 * constants reach different paths.
 */
const val API_GET_LIVE_USER_LIST = "api/chat/live/v2/getLiveUserList"      //房间内排行榜用户列表
const val API_USER_INFO = "api/chat/live/getLiveUserInfo"
const val API_GET_PROPINFO = "api/chat/live/enterRoomUserInfo"            //房间道具
const val API_GET_LIVE_FREE_GIFT = "api/chat/gift/claimFreeGift"          //领取礼物
const val API_SEND_DANMU = "api/chat/hornOrBarrage/sendHornOrBarrage"     //弹幕
const val API_KICK_OFF = "api/chat/live/kickUser"                          //踢人
const val API_NO_SAY = "api/chat/live/muzzle"                              //禁言
/**
 * The account ban path sits under api/chat/examine/super, next to the check paths API_LIVE_CHECK
 * and API_MIC_USER_CHECK, not under api/chat/live.
 */
const val API_BANNED = "api/chat/examine/super/shutdown"                          //封号
/**
 * This path is under api/user, not api/chat like the other room calls.
 */
const val API_GET_ANCHOR = "api/user/userInfo/getAnchorInfo"              //查看主播信息
const val API_FOLLOW_USER = "api/chat/live/follow"          //关注
const val API_REPORT = "api/chat/report/commonReport"          //举报
const val API_SWITCH_BACK = "api/chat/live/switchBackground"          //更换背景

/**
 * Both preview reservation paths start with api/live rather than the api/chat/live prefix used by
 * the rest of this file.
 */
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

const val API_PK_FRIENDS = "api/chat/live/friendPkList"                   //设置关注列表
const val API_PK_HISTORY = "api/chat/live/pkHistoryList"                   //设置近期列表
const val API_PK_RANDOM = "api/chat/live/randomLiveMatch"                 //随机匹配
const val API_PK_CHECK_FINISH = "api/chat/live/getPkInfo"                 //查询PK是否结束
const val API_PK_INVITE = "api/chat/live/beginLivePk"                     //邀请pk
const val API_CAN_PK_ONLINE_USER = "api/chat/live/liveAnchorListBySceneType"

const val API_HOST_MUTE = "api/chat/mic/communicate/anchorSilent"               //主播静音
const val API_PK_MUTE = "api/chat/live/pkMute"                            //主播pk静音
const val API_PK_MIC_SEAT_DATA = "api/chat/live/pkMute"                            //主播pk静音
const val API_PK_OTHER_ANCHOR_MIC_INFO = "api/chat/mic/communicate/micSeatOnList"                            //当前连麦主播连麦信息


/****礼物墙****/
const val API_GIFT_WALL = "api/chat/giftWall/giftWallInfo"                    //礼物墙列表
const val API_GIFT_WALL_DETAIL = "api/chat/giftWall/giftWallDetail"           //礼物墙详情

const val API_ANCHOR_CHARM_RANK_INFO = "api/chat/live/anchorCharmRankInfo"           //详细数据信息

/*****房间内连麦接口******/
const val API_MAI_QUEUE = "api/chat/mic/communicate/micCommunicateList"      //连麦列表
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

const val API_PK_CONNECT = "api/chat/live/inviteLiveParticipant"            //pk 连麦
const val API_PK_CONNECT_AGREE = "api/chat/live/acceptLiveParticipant"        //pk 连麦 同意
const val API_PK_CONNECT_REFUSE = "api/chat/live/refuseLiveParticipant"        //pk 连麦 拒绝

/*****派对房内外语接口*******/
const val API_PARTY_HOST_AGREE = "api/chat/party/anchor/agree/onSeat"               //主播同意外脑上麦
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

const val API_BEAUTY_STICKER = "api/chat/beauty/tags/loadList/v2"          //贴纸
/**
 * This counts beauty stickers under beauty/tags. Text stickers use a separate counter path,
 * API_TEXT_STICKER_USE_COUNT.
 */
const val API_STICKER_USE = "api/chat/beauty/tags/useNum"        //贴纸使用次数+1
const val API_GET_TEXTSTICKER = "api/chat/text/sticker/loadList"     //文字贴纸

/*****  礼物画册  *****/
const val API_GIFT_GALLERY_PANEL = "api/chat/gift-gallery/panel"   //画册面板列表(从接口获取tab)
const val API_GIFT_GALLERY_GIFT_DETAIL = "api/chat/gift-gallery/gift"   //画册礼物详情
const val API_GIFT_GALLERY_ENTRANCE = "api/chat/gift-gallery/entrance"   //进入房间礼物画册入口


/***画册：礼物挑战****/
const val API_GIFT_GALLERY_CHALLENGE = "api/chat/gift-gallery/challenge"   //提交进度/兑奖记录
/**
 * This is a sub-path of API_GIFT_GALLERY_CHALLENGE, and so is the popup path below. Changing the
 * parent prefix means changing all three.
 */
const val API_GIFT_GALLERY_CHALLENGE_HISTORY = "api/chat/gift-gallery/challenge/history"   //礼物挑战记录
const val API_GIFT_GALLERY_CHALLENGE_POPUP = "api/chat/gift-gallery/challenge/popup"   //礼物挑战浮窗展示数据



/**送礼心愿单***/
const val API_WISH_GIFT_LIST = "api/chat/wish/wishInfo"               //主播心愿单列表
const val API_WISH_GIFT_SAVE = "api/chat/wish/saveOrEdit"             //主播增加或更新修改


/*****房间内红包接口******/
const val API_RED_PKG_STATUS = "api/chat/redPacket/redPacketStatus"          //红包状态
const val API_RED_PKG_BASE_CONFIG = "api/chat/redPacket/redPacketSetting"          //设置红包相关配置
const val API_RED_PKG_ADD = "api/chat/redPacket/sendRedPacket"          //发红包
const val API_RED_PKG_DETAIL = "api/chat/redPacket/redPacketInfo"          //红包详情
const val API_RED_PKG_HISTORY_RECORD = "api/chat/redPacket/redPacketRecord"          //红包领取记录
const val API_RED_PKG_GET = "api/chat/redPacket/receiveRedPacket"          //领取红包


const val API_ENTER_ROOM_CHECK = "api/chat/live/checkAndRoom"
const val API_MANAGER_LIST = "api/chat/manager/list"
const val API_MANAGER_SET = "api/chat/manager/setAs"              //设置管理员
const val API_MANAGER_REMOVE = "api/chat/manager/remove"          //移除管理员
const val API_GET_ZEGO_TOKEN = "api/chat/live/getZegoToken"
const val API_GET_ZEGO_CDN = "api/chat/live/getZegoCdnUrl"
const val API_ROOM_LIKE_CLICK = "api/chat/live/like"
const val API_EXIST_APPLY_RECORD = "api/chat/voice/existApplyRecord"
const val API_CLOSE_VIDEO_CALL = "api/chat/call/videoCallSwitch"

const val API_PUSH_SUCCESS = "api/chat/live/streamPushedCallback"
const val API_ZEGO_CLIENT_RECONNECT = "api/chat/live/clientReconnect"
const val API_CUR_SYS_VIDEO_TYPE = "api/chat/live/curSysVideoType"
const val API_ROOM_ACTIVITY = "api/chat/live/activitySlideshow"
const val API_GET_LIVE_ROOM_RANK = "api/chat/live/liveRoomRank"


const val API_EDIT_ROOM_INFO = "api/chat/live/roomInfoSet"

const val API_TEXT_STICKER_USEORDELETE = "api/chat/text/sticker/useOrDelete"     //文字贴纸删除或者使用--使用次数+1
const val API_TEXT_STICKER_USE_COUNT = "api/chat/text/sticker/useNum"//文字贴纸使用次数+1
