/*
 * Holds one room message with its sender, text, room and optional display assets, and data-class
 * equality, hashing and copy cover every field.
 */
package com.valsafen.liveroom.entity.message

import com.valsafen.common.model.MysteryManSimpleInfo

/**
 * mysteryManSimpleInfo is the only var, so it can be reassigned after construction, which also
 * changes equality and hash.
 */
data class DanmuMessage(
    val uid:Int,
    val nickName:String,
    val content:String,
    val roomId:Int,
    val isVip:Boolean,
    val barrageFrame: String?,
    val levelPic:String?,
    val wealthUrl: String?,
    val bubbleBox:String?,
    val colorValue: String?,
    val heatNum:Int,
    val headFrameUrl:String?,
    val labelList:List<String>?,
    val avatar:String,
    val role:Int,
    var mysteryManSimpleInfo: MysteryManSimpleInfo?
)
