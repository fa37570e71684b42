/*
 * Immutable event holding a gift id, a count that defaults to 1 and a flag that defaults to false.
 */
package com.valsafen.common.model

data class OpenGiftPanelFromDisplayEvent(
    val giftId: Int,
    val giftCount: Int = 1,
    val isQuickName: Boolean = false
)
