package com.valsafen.network.business.entity.liveroom

/** 美妆资源：美妆标签列表 + 美妆列表 */
data class BeautyResourceResponse(
    val beautyTagsList: List<StickerModel>?,
    val makeupList: List<StickerModel>?
)
