package com.valsafen.liveroom.entity.event

import com.valsafen.network.business.entity.manager.McMessage

/**
 * 收到一条新私信消息
 */
data class NewMessageReceive(val message: McMessage)
