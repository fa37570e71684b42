package com.valsafen.liveroom.entity.message

import com.valsafen.common.model.MysteryManSimpleInfo

// 喇叭消息
data class LabaMessage(
    val uid: Int,
    val nickName: String,
    val content: String,
    val hornPic: String?,
    val isVip: Boolean,
    val heatNum: Int,
    val levelPic: String?,
    val wealthUrl: String?,
    val bubbleBox: String?,
    val colorValue: String?,
    val roomId: Int,
    val headFrameUrl: String?,
    val labelList: List<String>?,
    val avatar: String,
    val role: Int,
    val mysteryManSimpleInfo: MysteryManSimpleInfo?
)
