/*
 * Wraps a single Gift in a data class, giving value equality and copy.
 */
package com.valsafen.widget.model

import com.valsafen.network.business.entity.gift.Gift

data class FreeGiftEvent(val gift: Gift)
