/*
 * Holds the string names of message object types and the ids of special senders, used to tell
 * message kinds and system conversations apart. Values prefixed RC: match RongCloud's built-in
 * message object names. Those prefixed RX: are app-defined types in the same Prefix:Name format.
 */
package com.valsafen.im.service

object IMMessageType {

    /**
     * Chat-room types sit in this nested object, so callers reference them as
     * IMMessageType.ChatRoom.TYPE_CHAT_ROOM_NOTICE_MSG.
     */
    object ChatRoom {
        const val TYPE_CHAT_ROOM_NOTICE_MSG = "RX:ChatRoomNoticeMsg"
    }

    /**
     * 文本消息
     */
    const val TEXT_MESSAGE = "RC:TxtMsg"

    /**
     * Sender ids here are strings, so compare them with string sender or target ids, not numbers.
     */
    const val SENDER_ID_ACTIVE = "22"

    /**
     * 图片消息
     */
    const val IMAGE_MESSAGE = "RC:ImgMsg"

    /***
     * Gif 消息
     */
    const val GIF_MESSAGE = "RC:GIFMsg"

    /**
     * 语音消息
     */
    const val VOICE_MESSAGE = "RC:VcMsg"

    /**
     * 通知消息
     */
    const val INFO_NTF_MESSAGE = "RC:InfoNtf"

    /**
     * RongCloud's object name for RecallNotificationMessage, the content carried by
     * RecallMessageEvent.
     */
    const val RECALL_MESSAGE = "RC:RcNtf"

    /***
     * 在线广播
     */
    const val ONLINE_BROADCAST_MESSAGE = "RX:OnlineBroadcastMsg"

    const val PRIVATE_MESSAGE = "RX:PrivateMessage"

    //公会消息
    const val UNION_MESSAGE = "RX:UnionMsg"

    //系统通知消息 SENDER_ID_SYSTEM_NOTICE
    const val SENDER_ID_SYSTEM_NOTICE = "2"

    //家族id SENDER_ID_FAMILY
    const val SENDER_ID_FAMILY = "28"

    //公会id SENDER_ID_UNION
    const val SENDER_ID_UNION = "24"

    //家族消息
    const val FAMILY_MESSAGE = "RX:FamilyMsg"

    //赠送礼物消息
    const val GIFT_MESSAGE = "RX:GiftMsg"

    //动态分享
    const val DYNAMIC_SHARE = "RX:DynamicShareMsg"

    //家族分享
    const val FAMILY_SHARE= "RX:FamilyShareMsg"

    //个人主页分享
    const val BUSINESS_CARD_SHARE = "RX:PersonShareMsg"

    //房间分享 LIVE_SHARE
    const val LIVE_SHARE = "RX:LiveShareMsg"

    //故事分享 STORY_SHARE
    const val STORY_SHARE = "RX:StoryShareMsg"

    //游戏分享 GAME_SHARE
    const val GAME_SHARE = "RX:GameShareMsg"

    //粉丝团邀请好友加入消息
    const val FANS_CLUB = "RX:PersonFanInviteMsg"

    const val DELETE_LAST_MSG = "RX:DeleteLastMsg"
    //通话消息
    const val VIDEO_CALL_MESSAGE = "RX:VideoCallMsg"
    const val VIDEO_CALL_FINISH_MESSAGE = "RX:VideoCallFinishMsg"


    /**
     * Negative, unlike every other sender id in this object.
     */
    const val SENDER_ID_EVENT = "-1"
    const val SENDER_ID_OFFICIAL_ANNOUNCEMENT = "1000001"
    const val BALLOT_MESSAGE = "RX:chatRoomBallot"
    const val GAME_TASK = "RX:GameTaskMsg"
    const val CUSTOM_EMOJI_MESSAGE = "RX:CustomEmoji"
    const val SERVER_NOTICE_MESSAGE = "RX:ServerNoticeMsg"
    const val ACTIVITY_ANNOUNCE = "RX:ActivityAnnounce"
    const val ASSISTANT_MESSAGE = "RX:AssistantMsg"
}
