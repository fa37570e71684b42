/*
 * An immutable event that pairs a selected Gift with its count.
 */
package com.valsafen.widget.gift

import com.valsafen.network.business.entity.gift.Gift

data class WishGiftSelectedEvent(val gift: Gift, val count: Int)
