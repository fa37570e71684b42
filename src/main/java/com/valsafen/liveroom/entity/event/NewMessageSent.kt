package com.valsafen.liveroom.entity.event

import com.valsafen.network.business.entity.manager.McMessage

/**
 * 成功发送一条新私信消息
 */
data class NewMessageSent(val message: McMessage)
