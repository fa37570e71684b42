/*
 * Chat-list item for an activity announcement, built on McMessage. It holds a fixed id plus
 * mutable title, picture, time window, dateline, subscribe, share and dislike counts, and flags
 * for subscription, dislike, unread count, expansion and timeliness.
 */
package com.valsafen.liveroom.chatroom.message

import com.valsafen.network.business.entity.manager.McMessage

data class ActivityAnnounceMessage(
    val id: Int,
    var title: String? = null,
    var picUrl: String? = null,
    var effectiveStartTime: Long = 0, // 开始时间
    var effectiveEndTime: Long = 0, //结束时间
    var dateline: Long = 0,
    var subscribeNum: Int = 0,
    var shareNum: Int = 0,
    var unlikeNum: Int = 0,
    var haveSubscribe: Boolean = false,  //是否预约
    var beUnlike: Boolean = false, //是否点过不喜欢
    var unReadNum: Int = 0, //消息未读数量
    var openContent: Boolean = false, //是否展开播报内容
    var timeliness: Int = 0, //活动时效
) : McMessage()
