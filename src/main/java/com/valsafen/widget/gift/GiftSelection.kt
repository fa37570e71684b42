/*
 * Pairs a gift with a chosen count; toString prints it under the label WishGiftSelectedEvent.
 */
package com.valsafen.widget.gift

import com.valsafen.network.business.entity.gift.Gift

data class GiftSelection(
    val gift: Gift,
    val count: Int
) {
    override fun toString(): String {
        return "WishGiftSelectedEvent(gift=$gift, count=$count)"
    }
}
