/*
 * Holds the relative endpoint paths for ChatRoomService as const vals, because Kotlin annotation
 * arguments must be compile-time constants. The JvmName puts them in a class named
 * ChatRoomServiceKt for Java callers. None starts with a slash, so Retrofit resolves each one
 * under the base URL's path. Paths are grouped under api/chat by feature folder: voice, room,
 * manager, theme, specialSeat, vote, ballot, image, live and musicPlayer. A few member and
 * blacklist calls in the service use literal paths instead of constants from here.
 */
@file:JvmName("ChatRoomServiceKt")

package com.valsafen.network.business.service

//下上麦判断
const val API_UP_DOWN_MIC = "api/chat/voice/onSeatOrDownSeat"

//禁麦/解禁麦
const val API_MIC_ON_OFF = "api/chat/voice/silentOnSeat"

//麦位锁麦/解
const val API_LOCK_MIC = "api/chat/voice/lockSeat"

//麦位隐藏/麦位打开
const val  API_MIC_SEAT_OPEN_CLOSE = "api/chat/voice/hideOrShow"

//获取麦位列表信息
const val  API_GET_MIC_SEAT = "api/chat/voice/seatNoInfoList"

//麦位下麦
const val API_KICK_MIC = "api/chat/voice/kickDownMic"

//获取聊天室信息
const val API_GET_CHAT_ROOM_EDIT_INFO = "api/chat/voice/roomInfo"

//成员列表
const val API_MEMBER_LIST = "api/chat/live/v2/getLiveUserList"

//周贡献
const val API_WEEK_RANKING_INFO = "api/chat/room/getRoomWaterInfo"

//设置管理员接口
const val API_ADMIN_LIST_ADD = "api/chat/manager/setAs"

//删除管理员接口
const val API_ADMIN_LIST_DEL = "api/chat/manager/remove"

//管理员列表
const val API_ADMIN_LIST = "api/chat/manager/list"

//非管理添加管理分页版
const val API_ADMIN_LIST_NOT_MANAGER = "api/chat/room/searchUserPaging"

// 判断房间是否需要密码
const val API_GET_JUDGE_ROOM_PWD = "api/chat/voice/judgeRoomPassword"

//被送礼用户，主动上麦  （前端禁止使用）
const val API_INVITE_GO_SEAT = "api/chat/voice/agree/invite"

//被送礼用户，主动上麦 后台无弹窗（前端禁止使用）
const val API_HUG_USER_UP_MIC = "api/chat/voice/invite/onSeat"

//用户不同意该邀请上麦（前端禁止使用）
const val API_CANCEL_INVITE_GO_SEAT = "api/chat/voice/audience/cancel"


//激活密码时候调用
const val API_GET_CHECK_ROOM_PWD = "api/chat/voice/checkPassword"

//购买聊天室
const val API_BUY_CHAT_ROOM = "api/chat/live/purchaseVoice"

// 清空申请列表
const val API_GET_APPLY_SEAT_CLEAR = "api/chat/voice/cancelApplyList"


// 申请上麦 (no apply path is named in the code; this one follows the cancel path below)
const val API_APPLY_GO_SEAT = "api/chat/voice/audience/apply"

// 取消申请上麦接口
const val API_GET_APPLY_SEAT_CANCEL = "api/chat/voice/audience/cancelApply"

// 拒绝 /同意 申请上麦
const val API_GET_APPLY_SEAT_REFUSE = "api/chat/voice/agreeOrRefuse/application"

// 获取正在申请上麦列表
const val API_GET_APPLY_SEAT_LIST = "api/chat/voice/applyList"

// 获取申请上麦人数
const val API_VOICE_APPLY_NUM = "api/chat/voice/applyNum"

//模板列表
const val API_THEME_LIST = "api/chat/theme/themeList"

// 使用模板
const val API_USE_THEME = "api/chat/voice/switchTheme"

//购买模板
const val API_BUY_THEME = "api/chat/theme/buyTheme"

//特殊麦位信息
const val API_SPECIAL_SEAT_LIST = "api/chat/specialSeat/specialList"

//使用麦位
const val API_USE_SPECIAL_SEAT = "api/chat/specialSeat/cancelOrUse"

//购买麦位
const val API_BUY_SPECIAL_SEAT = "api/chat/specialSeat/buySpecialSeat"

//获取投票配置信息
const val API_VOTE_CONFIG = "api/chat/vote/configInfo"

//开始投票
const val API_START_VOTE = "api/chat/vote/startVote"

//主播开启抽奖
const val API_BALLOT_START = "api/chat/ballot/startBallot"

//切换麦位样式
const val API_VOICE_ROOM_UPDATE_MIC_STYLE = "api/chat/voice/updateMicStyle"

//获取用户能否上传聊天室背景自定义权限
const val API_CHECK_CUSTOM_BG_PERMISSION = "api/chat/image/checkCustomBackgroundUpload"

//上传聊天室背景
const val API_UPLOAD_CHAT_ROOM_BG = "api/chat/image/uploadImage"

//删除聊天室背景
const val API_DEL_CHAT_ROOM_BG = "api/chat/image/deleteImage"

//结束投票
const val API_END_VOTE = "api/chat/vote/endVote"

//清空互动区域信息
const val API_CLEAR_MSG_BOARD = "api/chat/live/clearScreen"

//--------------点歌台-------------------------
//获取点歌台音乐列表
const val API_SONG_STATION_PLAY_LIST_MUSIC = "api/chat/musicPlayer/playList"

//点歌台获取已听列表
const val API_SONG_STATION_LISTENED_MUSIC = "api/chat/musicPlayer/playList"

//点歌台获取最近播放列表
const val API_SONG_STATION_RECENTLY_PLAYED = "api/chat/musicPlayer/latestPlayList"

//点歌台获取想听列表
const val API_SONG_STATION_USER_WANT = "api/chat/musicPlayer/requestMusicList"

//点歌台获取开启 关闭接口
const val API_SONG_STATION_USED_STATUS = "api/chat/musicPlayer/musicEnable"

//点歌置顶模式接口
const val API_SONG_STATION_PLAY_LIST_TOP = "api/chat/musicPlayer/pinTop"

//点歌台获取移除歌单
const val API_SONG_STATION_PLAY_LIST_REMOVE = "api/chat/musicPlayer/musicPlay"

//点歌台点歌接口
const val API_SONG_STATION_SELECT_SONG_PLAY = "api/chat/musicPlayer/requestMusic"

//点歌台对想听列表操作（删除，接收，忽略，接受所有）
const val API_SONG_STATION_USER_WANT_CONTROLLER = "api/chat/musicPlayer/acceptRequestMusic"

/**
 * The path for the music library list. getMusicLibList posts a RequestBody to it and receives a
 * list of MusicListInfo. Like every song station path here, it sits under api/chat/musicPlayer,
 * next to the library type path that supplies the category tags.
 */
const val API_GET_MUSIC_LIB_LIST = "api/chat/musicPlayer/musicLibList"

//获取音乐库分类标签
const val API_GET_MUSIC_LIB_TYPE = "api/chat/musicPlayer/musicLibType"
