/*
 * Defines integer codes for chat message types and McMessage, a mutable open record for one room
 * message. Each constructor sets every field except UId, which stays null until assigned. The
 * no-arg constructor fills empty strings, zeros and nulls. The full constructor takes the values
 * but always starts transContent empty. The type field is a plain Int, so nothing limits it to the
 * listed codes.
 */
package com.valsafen.network.business.entity.manager

import com.valsafen.network.business.entity.User

/**
 * These codes run from 0 to 10 with no gaps and are matched against McMessage.type.
 */
const val MESSAGE_TYPE_TXT = 0
const val MESSAGE_TYPE_USER_IN = 1
const val MESSAGE_TYPE_GIFT = 2
const val MESSAGE_TYPE_NOTICE = 3              // 重要提示
const val MESSAGE_TYPE_SYSTEM_NOTICE = 4       // 系统通知
const val MESSAGE_TYPE_BIG_EMOJI = 5           // 文本加表情的消息
const val MESSAGE_TYPE_HELP_GIFT = 6
const val MESSAGE_TYPE_JOIN_FANS_CLUB = 7      // 加入粉丝团消息
const val MESSAGE_TYPE_RED_PACKET = 8          // 红包消息
const val MESSAGE_TYPE_ACTIVITY_ANNOUNCE = 9   // 活动公告
const val MESSAGE_TYPE_BALLOT = 10

open class McMessage {
    var content: String                         // 收到消息含义
    var transContent: String                    // 收到消息的翻译内容
    var messageId: Int
    var type: Int
    var extra: MessageExtra?
    var timeStamp: Long
    var user: User?
    var roomId: Int
    var textColor: String? = null
    /**
     * Neither constructor sets this field.
     */
    var UId:String?=null
    var tourist: Int? = null// 游客模式
    /**
     * The defaults give type 0, which equals MESSAGE_TYPE_TXT, so a blank message counts as text.
     */
    constructor() {
        this.content = ""
        this.transContent = ""
        this.messageId = 0
        this.type = 0
        this.extra = null
        this.timeStamp = 0L
        this.user = null
        this.roomId = 0
        this.textColor = null
        this.tourist = null
    }

    /**
     * textColor and tourist default to null. transContent is not a parameter and stays an empty
     * string until it is assigned later.
     */
    constructor(messageId: Int, type: Int, content: String, extra: MessageExtra?, timeStamp: Long, user: User?, roomId: Int,textColor: String? = null, tourist: Int? = null) {
        this.content = content
        this.transContent = ""
        this.messageId = messageId
        this.type = type
        this.extra = extra
        this.timeStamp = timeStamp
        this.user = user
        this.roomId = roomId
        this.textColor = textColor
        this.tourist = tourist
    }
}
