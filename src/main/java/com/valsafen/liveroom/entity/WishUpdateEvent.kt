/*
 * Carries a list of WishGift entries as an event extending BaseEvent.
 */
package com.valsafen.liveroom.entity

import com.valsafen.im.service.event.BaseEvent
import com.valsafen.network.business.entity.liveroom.WishGift

data class WishUpdateEvent(
    val wishes : List<WishGift>
) : BaseEvent() {
}
