/*
 * Declares the Int codes for chat-room notice kinds as top-level const vals, each labelled by the
 * comment above it. The JvmName annotation keeps the Java facade class named
 * ChatRoomNoticeMessageContentKt; without it Kotlin would append another Kt to the file name.
 * Because these are const vals, the compiler copies each value into the code that reads it, so a
 * changed number takes effect in a caller only once that caller is recompiled. Codes are not
 * listed in numeric order, so check the whole list before picking a new number.
 */
@file:JvmName("ChatRoomNoticeMessageContentKt")

package com.valsafen.im.service.messagecontent

//进入直播间
const val NOTICE_TYPE_ENTER_ROOM = 1
//禁止发言
const val NOTICE_TYPE_DISABLE_SENDMSG = 3
//踢人
const val NOTICE_TYPE_KICKOUT = 4
//拉黑
const val NOTICE_TYPE_BLOCK = 5
//在线人数
const val NOTICE_TYPE_ONLINE_USER = 6
// 送礼物
const val NOTICE_TYPE_SEND_GIFT = 7
// 直播结束
const val NOTICE_TYPE_LIVE_FINISH = 8
// pk连线
const val NOTICE_TYPE_PK_CONNECT = 9
// pk开始
const val NOTICE_TYPE_PK = 10
// 随机PK开始
const val NOTICE_TYPE_RANDOM_PK = 11
// PK进度条推送
const val NOTICE_TYPE_PK_VALUE = 12
// PK结束
const val NOTICE_TYPE_PK_RESULT = 13
// PK断开连接
const val NOTICE_TYPE_PK_DISCONNECT = 14
// 更换视频
const val NOTICE_TYPE_CHANGE_VIDEO = 49
// 更换语音
const val NOTICE_TYPE_CHANGE_VOICE = 48
// 直播间飘屏弹幕
const val NOTICE_TYPE_DANMU = 35
// 主播同意上麦
const val NOTICE_TYPE_HOST_AGREE_UP_MIC = 42
// 用户上麦
const val NOTICE_TYPE_UP_MIC = 38
// 网红点亮指数推送
const val NOTICE_TYPE_LIKE_COUNT = 430
// 网红点亮满
const val NOTICE_TYPE_LIKE_FULL = 431
// 粉丝团升级
const val NOTICE_TYPE_FANS_LEVEL_UP = 422
// 心愿保存
const val NOTICE_TYPE_WISH_SAVE = 63
// 心愿更新
const val NOTICE_TYPE_WISH_UPDATE = 64
// 更新语聊贴纸
const val NOTICE_TYPE_TEXT_STICKER_UPDATE = 69
// 房间信息更新
const val NOTICE_TYPE_CHAT_ROOM_EDIT = 72
// 语聊房主题切换
const val NOTICE_TYPE_CHANGE_THEME = 75
// 3位各级别公麦角标更新
const val NOTICE_TYPE_TOP_3_CHANGE = 71
// 自由坐麦状态变化
const val NOTICE_TYPE_FREE_GO_MIC_STATUS = 82
// 清除聊天信息
const val NOTICE_TYPE_CHAT_ROOM_CLEAR_MSG = 74
// 随机排麦编辑
const val NOTICE_TYPE_SEATS_EDIT = 76
// 投票：开启投票
const val NOTICE_TYPE_VOTE_START = 77
// 投票：投票榜
const val NOTICE_TYPE_VOTE_RANK_LIST = 78
// 投票：实时投票情况
const val NOTICE_TYPE_VOTE_UPDATE = 80
// 更新申请人数
const val NOTICE_TYPE_UPDATE_APPLY_NUM = 86
// 特殊麦位状态
const val NOTICE_TYPE_SPECIAL_SEAT_STATUS = 81
// 玩法：红包开启
const val NOTICE_TYPE_RED_PACKET = 87
// 玩法：全站红包
const val NOTICE_TYPE_RED_PACKET_RECEIVE_ALL = 88
// 投票：开始投票
const val NOTICE_TYPE_BALLOT_START = 89
// 切换派对房间
const val NOTICE_TYPE_CHANGE_PARTY_ROOM = 90
// 锁定麦位
const val NOTICE_TYPE_LOCK_SEAT = 52
//设置/取消直播间管理员
const val NOTICE_TYPE_SET_MANAGER = 54
//直播间皮肤切换
const val NOTICE_TYPE_PARTY_WALLPAPER = 53
//关闭所有麦位
const val NOTICE_TYPE_CLOSEALL_LIANMAI = 51
//麦位挂断
const val NOTICE_TYPE_HANGUP_LIANMAI = 45
//麦位连麦中的用户禁麦
const val NOTICE_TYPE_MUTE_MIC = 46
//麦位连麦中的用户解除禁麦
const val NOTICE_TYPE_UNMUTE_MIC = 47
//1连麦1视频麦位开启/关闭/时间设置
const val NOTICE_TYPE_LIANMAI_OPEN_SET = 50
/**
 * Every code here must stay distinct from the others: a value shared by two names would make them
 * indistinguishable wherever a received code is compared against them, and nothing in the
 * declarations themselves stops such a clash.
 */
const val NOTICE_TYPE_CALL_START_END = 57
const val NOTICE_TYPE_CALL_MUTE_MIC = 58
const val NOTICE_TYPE_CALL_MUTE_CAMERA = 59
/**
 * Values are plain Ints with no range check, so any Int, including 0 or a negative, could be
 * declared; the ones here run from 1 to 532.
 */
const val NOTICE_TYPE_CALL_SEND_GIFT = 61
//大团团PK-同意开启
const val NOTICE_TYPE_TEAMPK_AGREE = 309
//大团团PK-竞选开始
const val NOTICE_TYPE_TEAMPK_READY = 305
//大团团路人PK-新加入选手
const val NOTICE_TYPE_TEAMPK_NEW_IN = 310
//大团团PK-终止PK状态到init状态
const val NOTICE_TYPE_TEAMPK_FINISH = 314
//大团团PK-广播某玩家选择攻击谁
const val NOTICE_TYPE_TEAMPK_ATTACK = 315
// 大团团PK-广播某玩家PK火焰值发生变动
const val NOTICE_TYPE_TEAMPK_VALUE_UPDATE = 312
// 大团团PK-广播PK最终结果
const val NOTICE_TYPE_TEAMPK_RESULT = 313
// PK主播麦克风闭麦/取消闭麦
const val NOTICE_TYPE_PK_MUTE = 316
//游戏-星运转盘  开关
const val NOTICE_TYPE_GAME_FATE_WHEEL_OPEN_OR_CLOSE = 211
// 点歌数量
const val NOTICE_TYPE_SONG_STATION_USER_WANT_COUNT = 512
// 点歌开关
const val NOTICE_TYPE_SONG_STATION_OPEN_STATUS = 513
// 视频变声
const val NOTICE_TYPE_VIDEO_CHANGE_VOICE = 514
// pk推流成功广播
const val NOTICE_TYPE_PK_MIC_CONNECT = 515
// 有人砸开蛋推直播间的信息
const val NOTICE_TYPE_LIVE_ROOM_BOOM_MSG = 516
// 屏幕正中央飘屏蛋抽奖提示框预览样式
const val NOTICE_TYPE_LIVE_ROOM_BOOM_POP_MSG = 517
// 接收推送关闭砸礼物特效
const val NOTICE_TYPE_LIVE_ROOM_PREVIEW_MSG = 518
// 后台更新了蛋类型，主播推送提示观众更新缓存
const val NOTICE_TYPE_LIVE_ROOM_PREVIEW_UPDATE_MSG = 519
//最近送礼的8名用户头像 需更新
const val NOTICE_TYPE_LIVE_ROOM_DISPLAY_GIFT_LIGHT = 522
//神秘人上麦揭晓
const val NOTICE_TYPE_MYSTERIOUS_REVEAL = 530
//vip等级变化
const val NOTICE_TYPE_VIP_UPGRADED_ALL = 532
//粉丝团加入广播
const val NOTICE_TYPE_FANS_JOIN_ROOM = 419
