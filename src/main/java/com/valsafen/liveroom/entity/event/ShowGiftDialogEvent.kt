package com.valsafen.liveroom.entity.event

/**
 * 显示礼物面板
 */
class ShowGiftDialogEvent(
    var giftId: Int? = 0
) {
}
