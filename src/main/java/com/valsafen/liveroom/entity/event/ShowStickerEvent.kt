package com.valsafen.liveroom.entity.event

/**
 * 显示贴纸
 */
data class ShowStickerEvent(
    val stickPath: String?
) {

}
