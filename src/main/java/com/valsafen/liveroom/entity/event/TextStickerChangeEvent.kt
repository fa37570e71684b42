package com.valsafen.liveroom.entity.event

/**
 *  标签样式更新数据传输
 */
data class TextStickerChangeEvent(
    val content: String,
)
