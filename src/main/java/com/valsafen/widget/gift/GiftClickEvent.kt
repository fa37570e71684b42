package com.valsafen.widget.gift

import com.valsafen.network.business.entity.gift.Gift

/**
 * Posted by GiftFragment when a gift is chosen; GiftDialogFragment shows it in the panel header.
 */
data class GiftClickEvent(val gift: Gift)
