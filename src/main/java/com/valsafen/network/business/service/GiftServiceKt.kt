@file:JvmName("GiftServiceKt")

package com.valsafen.network.business.service

//发送礼物
const val API_SEND_GIFT = "api/chat/gift/sendGift"

//查询用户余额
const val API_USER_BALANCE = "api/user/userInfo/getUserBalance"

//获取礼物赠送数量列表
const val API_GIFT_COUNT_LIST = "api/chat/gift/getGiftSendNumList"

//获取礼物连击配置
const val API_GIFT_COUNT_DOWN = "api/chat/gift/combo/config"

//获取礼物列表
const val API_GET_GIFT_LIST = "api/chat/gift/newestGiftList/v2"

//幸运礼物奖励信息
const val API_LUCKY_GIFT_REWARD_INFO = "api/chat/gift/luckyGift/rewardInfo"
