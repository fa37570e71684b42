package com.valsafen.liveroom.entity.event

import com.valsafen.network.business.entity.liveroom.TextStickerModel

/**
 *  标签更新
 */
data class TextStickerUpdateEvent(
    val textSticker: TextStickerModel
)
