/*
 * Holds one live-room message as mutable fields, filled either empty or through the full
 * constructor, plus the integer codes for its type.
 */
package com.lib.live.model

import com.valsafen.network.business.entity.User

open class McMessage {
    var messageId = 0
    /**
     * Defaults to text (0); compared against the codes declared below.
     */
    var type = MESSAGE_TYPE_TXT
    var content: String = ""
    var extra: MessageExtra? = null
    var timeStamp: Long = 0
    var user: User? = null
    var roomId: Int = 0

    /**
     * Neither constructor sets this, so it stays null until assigned directly.
     */
    var UId: String? = null

    /**
     * Leaves every field at its default: zeros, empty content and nulls.
     */
    constructor()
    constructor(
        messageId: Int,
        type: Int,
        content: String,
        extra: MessageExtra?,
        timeStamp: Long,
        user: User?,
        roomId: Int
    ) {
        this.messageId = messageId
        this.type = type
        this.content = content
        this.extra = extra
        this.timeStamp = timeStamp
        this.user = user
        this.roomId = roomId
    }
}

const val MESSAGE_TYPE_TXT: Int = 0 // 文本消息
const val MESSAGE_TYPE_USER_IN: Int = 1 // 用户进入消息
const val MESSAGE_TYPE_GIFT: Int = 2 // 礼物
const val MESSAGE_TYPE_NOTICE: Int = 3 // 通知
const val MESSAGE_TYPE_SYSTEM_NOTICE: Int = 4 // 系统通知
const val MESSAGE_TYPE_BIG_EMOJI: Int = 5 // 大表情
const val MESSAGE_TYPE_HELP_GIFT: Int = 6 // 帮刷礼物
