package com.valsafen.network.business.entity.liveroom

import com.valsafen.network.business.entity.message.VIPEmoji

//Vip表情包可用的接口返回
data class EmojiResponse(
    val boolVip: Boolean,
    val boolSendEmoji:Boolean,
    val iconList: List<VIPEmoji>//表情包
)
