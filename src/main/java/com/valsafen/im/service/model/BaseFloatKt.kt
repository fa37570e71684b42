package com.valsafen.im.service.model

/**
 * Codes run 1 to 12 with no repeats; some names omit FLOAT but share this range.
 */
const val TYPE_FLOAT_LIVE = 1 //开播
const val TYPE_FLOAT_GIFT = 2 //礼物
const val TYPE_FLOAT_VIP_ONLINE = 3 //vip上线
const val TYPE_FLOAT_GAME_FLOAT = 4
const val TYPE_FLOAT_LUCKY_GIFT = 5 //幸运礼物
const val TYPE_FLOAT_GAME_TASK = 6 //游戏任务
const val TYPE_VOTE_RESULT = 7 //投票结果
const val TYPE_RED_PACKET = 8 //红包
const val TYPE_BOOM_RESULT = 9 //炸弹结果
const val TYPE_FLOAT_HOT_GAME_FLOAT = 10 //热门游戏

const val TYPE_GIFT_DISPLAY_CHALLENGE = 11 //礼物展示挑战
const val TYPE_FLOAT_VIP_UPGRADE = 12 // vip升级
