/*
 * Defines the integer codes for system message types as top-level constants, grouped by leading
 * digit: 1xx recharge and VIP, 2xx follow and block, 3xx ranking, level, CP and warnings, 4xx
 * gifts, props and room penalties, 5xx anchor bans and call profit, 6xx deductions, 8xx game
 * tasks, and 9xx activities and mysterious-person notices. JvmName fixes the generated Java class
 * name, so Java code reads these as static fields of SystemMessageContentDataBeanKt. Because they
 * are const val, callers inline the numbers at compile time, and a changed value reaches a caller
 * only after that caller is recompiled. No two constants currently share a value.
 */
@file:JvmName("SystemMessageContentDataBeanKt")

package com.valsafen.im.service.model

// 充值
const val SYSTEM_MESSAGE_TYPE_RECHARGE = 100
// 补单
const val SYSTEM_MESSAGE_TYPE_REISSUE = 101
// vip开通
const val SYSTEM_MESSAGE_TYPE_VIP_BUY = 103
// vip赠送
const val SYSTEM_MESSAGE_TYPE_VIP_GIVE = 104
// vip过期
const val SYSTEM_MESSAGE_TYPE_VIP_EXPIRE = 105
// vip到期前提醒
const val SYSTEM_MESSAGE_TYPE_VIP_REMAINING_DAYS = 106
//苹果点券没用完
const val SYSTEM_MESSAGE_TYPE_IOS_VIP_EXPIRE = 107
//vip保障期限过期前提醒
const val SYSTEM_MESSAGE_TYPE_VIP_PROTECTION_EXPIRE = 108
//被邀请上麦时会收到这个提示
const val SYSTEM_MESSAGE_TYPE_INVITE_PRICE = 109
//代理给的钻石
const val SYSTEM_MESSAGE_TYPE_GIVE_A_DIAMOND = 110
//代理给的钻石 不会弹出提示
const val SYSTEM_MESSAGE_TYPE_AGENT_GIVE_A_DIAMOND = 111
/**
 * 112 follows 111 in the 1xx range; the withdraw notice declared next breaks the run with 185, and
 * the codes resume at 113 after it.
 */
const val SYSTEM_MESSAGE_TYPE_NEW_SYSTEM_MSG_TYPE = 112
//新版系统消息改版 系统消息放的是 体现的审核信息 (提现审核中 根据审核结果 提示的不同)
const val SYSTEM_MESSAGE_TYPE_WITHDRAW_NOTICE = 185
/**
 * 113 and 114 continue the 1xx run begun above; declaration order does not follow numeric order,
 * so search the whole file for a value before adding a new one.
 */
const val SYSTEM_MESSAGE_TYPE_RECHARGE_VERIFY_CODE = 113
const val SYSTEM_MESSAGE_TYPE_VIP_REWARD_POINTS_MSG = 114//新版vip 赠送点券
// 关注
const val SYSTEM_MESSAGE_TYPE_FOLLOW = 200
//取关
const val SYSTEM_MESSAGE_TYPE_UNFOLLOW = 201
// 拉黑
const val SYSTEM_MESSAGE_TYPE_BLACK = 202
// 解除黑名单
const val SYSTEM_MESSAGE_TYPE_UN_BLACK = 203
//一个用户首次关注本主播并上麦的时候，提醒主播
const val SYSTEM_MESSAGE_TYPE_FANS_REMIND = 204
//一个用户访问了你的主页
const val SYSTEM_MESSAGE_TYPE_VISITOR_REMIND = 205

// 今日魅力榜接收礼物排行第一上线
const val SYSTEM_MESSAGE_TYPE_CHARM_DAY = 304
// 本周魅力榜接收礼物排行第一上线
const val SYSTEM_MESSAGE_TYPE_CHARM_WEEK = 305
// 总魅力榜上榜排行第一上线
const val SYSTEM_MESSAGE_TYPE_CHARM_ALL = 306
// 魅力等级升级
const val SYSTEM_MESSAGE_TYPE_CHARM_GRADE = 307
// 财富值等级升级
const val SYSTEM_MESSAGE_TYPE_WEALTH_LEVEL_UPDATE = 308
// 新的下神秘人令牌获得
const val SYSTEM_MESSAGE_TYPE_MYSTERIOUS_ACQUIRED = 309
// cp申请通知
const val SYSTEM_MESSAGE_TYPE_CP_APPLY = 330
// cp解除
const val SYSTEM_MESSAGE_TYPE_CP_RELEASE = 331
// cp拒绝
const val SYSTEM_MESSAGE_TYPE_CP_REFUSE = 332
// cp成功
const val SYSTEM_MESSAGE_TYPE_CP_SUCCESS = 333
// 申请解除cp
const val SYSTEM_MESSAGE_TYPE_CP_APPLY_BREAK_UP = 334
// 拒绝解除cp
const val SYSTEM_MESSAGE_TYPE_CP_REFUSE_BREAK_UP = 335
// 同意解除cp
const val SYSTEM_MESSAGE_TYPE_CP_CONSENT_BREAK_UP = 336
// cp账号注销
const val SYSTEM_MESSAGE_TYPE_CP_ACCOUNT_CANCEL = 337
// cp等级升级
const val SYSTEM_MESSAGE_TYPE_CP_UPDATE_LEVEL = 338
// 警告处罚
const val SYSTEM_MESSAGE_TYPE_VIOLATION_TIPS = 340
// 每日财富值上榜
const val SYSTEM_MESSAGE_TYPE_WEALTH_DAY = 300
// 每周财富值上榜
const val SYSTEM_MESSAGE_TYPE_WEALTH_WEEK = 301
// 总财富值上榜
const val SYSTEM_MESSAGE_TYPE_WEALTH_ALL = 302
// 财富值等级升级
const val SYSTEM_MESSAGE_TYPE_WEALTH_GRADE = 303

//解除阻断
const val SYSTEM_MESSAGE_TYPE_DE_BLOCKING = 401
//系统赠送礼物
const val SYSTEM_MESSAGE_TYPE_BACKGROUND_SEND_GIFT = 402
//系统赠送道具
const val SYSTEM_MESSAGE_TYPE_BACKGROUND_SEND_PROP = 403
//用户购买道具
const val SYSTEM_MESSAGE_TYPE_USER_BUY_PROP = 405
//后台扣除
const val SYSTEM_MESSAGE_TYPE_BACKGROUND_DEDUCTION = 600
//扣除金币回滚
const val SYSTEM_MESSAGE_TYPE_DEDUCTION_COIN_ROLLBACK = 601
/**
 * 406 belongs to the 4xx prop group between 405 and 407, although it is declared after the 6xx
 * deductions.
 */
const val SYSTEM_MESSAGE_TYPE_USER_SEND_PROP = 406

//公屏通知类型
const val SYSTEM_MESSAGE_TYPE_VIOLATION_NOTICE = 404
//道具即将过期类型
const val SYSTEM_MESSAGE_TYPE_PROP_WILL_EXPIRE = 407
//道具过期类型
const val SYSTEM_MESSAGE_TYPE_PROP_EXPIRED = 408
/**
 * In the 4xx range, 410, 414, 415 and 418 to 420 have no constant, while 400 and 412 to 423 are
 * declared out of numeric order further down.
 */
const val SYSTEM_MESSAGE_TYPE_PRIVATE_SEND_GIFT = 409
const val SYSTEM_MESSAGE_TYPE_PRETTY_NUMBER = 411
const val SYSTEM_MESSAGE_TYPE_WEEK_RANK_TOP1 = 416 //周星第一名 消息飞屏
const val SYSTEM_MESSAGE_TYPE_DISPLAY_PROP = 417 // 展示道具消息
const val SYSTEM_MESSAGE_TYPE_SEAL_STOP = 400
// activity
const val SYSTEM_MESSAGE_TYPE_GIFT_WALL_LIGHT_ALL = 413
const val SYSTEM_MESSAGE_TYPE_GIFT_WALL_TOP = 412
// 警告处罚
const val SYSTEM_MESSAGE_TYPE_VIOLATION_WARN = 503
//解除阻断
const val SYSTEM_MESSAGE_TYPE_UN_BLOCK = 502
//限时封禁主播
const val SYSTEM_MESSAGE_TYPE_TEMP_BAN_ANCHOR = 500
//永久封禁主播
const val SYSTEM_MESSAGE_TYPE_FOREVER_BAN_ANCHOR = 501

//家族申请消息被移除回调
const val SYSTEM_MESSAGE_TYPE_CHAT_KICK_HOUSE =  423
//加入小黑屋
const val SYSTEM_MESSAGE_TYPE_JOIN_BLACK_HOUSE =  422

const val SYSTEM_MESSAGE_TYPE_FANS_CLUB_NEW_USER_JOIN =  421 //粉丝团用户申请加入信息
//游戏任务完成
const val SYSTEM_MESSAGE_TYPE_GAME_TASK_COMPLETE = 800
//视频通话收益
const val SYSTEM_MESSAGE_CALL_PROFIT = 505
//活动 - 公告栏发布中转站功能 中奖消息
const val SYSTEM_MESSAGE_TYPE_ACTIVITY_ANNOUNCE_ALPAY_SUCCESS = 900 //中奖
/**
 * Success and failure codes come in pairs, 900 with 901 and 902 with 903; in the 9xx range, 904
 * and 909 have no constant.
 */
const val SYSTEM_MESSAGE_TYPE_ACTIVITY_ANNOUNCE_ALPAY_FAIL = 901 //未中奖
const val SYSTEM_MESSAGE_TYPE_DYNAMIC_EVENT_SUCCESS = 902 //动态活动赞助成功
const val SYSTEM_MESSAGE_TYPE_DYNAMIC_EVENT_FAIL = 903 //动态活动赞助撤销
const val SYSTEM_MESSAGE_TYPE_ACCOUNT_DEL_TIPS = 905 //账号注销提示
const val SYSTEM_MESSAGE_TYPE_BIRTHDAY_TIP = 906
//爆出爆炸礼物（幸运礼物全网通知）
const val SYSTEM_MESSAGE_TYPE_BOOM_GIFT = 907
//预告切换
const val SYSTEM_MESSAGE_TYPE_SCHEDULE_SWITCH = 908
//神秘人预警
const val SYSTEM_MESSAGE_TYPE_MYSTERIOUS_WARNING = 910
//神秘人即将到期
const val SYSTEM_MESSAGE_TYPE_MYSTERIOUS_EXPIRING = 911
//神秘人vvip用户 冻结vvip用户通知
const val SYSTEM_MESSAGE_TYPE_MYSTERIOUS_VIP_FREEZE = 912
