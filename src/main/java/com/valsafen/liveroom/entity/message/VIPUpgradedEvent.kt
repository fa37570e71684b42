package com.valsafen.liveroom.entity.message

/**
 * vip升级消息
 * */
data class VIPUpgradedEvent(
    var update: Boolean,
    val newStyleId: Int
) : BaseNoticeMessage()
