package com.valsafen.liveroom.entity

import com.valsafen.network.business.entity.manager.McMessage

/**
 * 文件名/包名：com.valsafen.liveroom.entity
 * 消息发送后的事件
 */

data class MessageSentEvent(val message: McMessage)
