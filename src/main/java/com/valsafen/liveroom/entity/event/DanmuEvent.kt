/*
 * Immutable record for one Danmu message, bundling sender fields, content, decoration URLs, heat
 * count and room id.
 */
package com.valsafen.liveroom.entity.event

import com.valsafen.common.model.MysteryManSimpleInfo

/**
 * Only bubbleBox and textColor have defaults, so every other field must be passed when
 * constructing.
 */
data class DanmuEvent(
    val messageId: Int,

    val type: Int,

    val uid: Int,

    val nickName: String?,

    val content: String?,

    val backFrame: String?,

    val isVip: Boolean,

    val vipUrl: String?,

    val wealthUrl: String?,

    val bubbleBox: String? = null,

    val textColor: String? = null,

    val heatNum: Int,

    val roomId: Int,

    val headFrameUrl:String?,

    val labelList:List<String>?,

    val avatar:String,

    val role:Int,

    val mysteryManSimpleInfo : MysteryManSimpleInfo?
)
