package com.valsafen.network.business.entity.liveroom

/**
 * 房间贴纸背景  文字贴纸背景
 */
data class RoomTextStickerModel(
    /**
     * ID
     */
    val id:Int,
    /**
     * 图片
     */
    val picture:String,
    /**
     * 顺序
     */
    val sort:Int,
)
