/*
 * The remaining diamond balance as a BigDecimal, plus a reassignable room gift event.
 */
package com.valsafen.network.business.entity.gift

import androidx.annotation.Keep
import com.valsafen.common.model.RoomGiftEvent

import java.math.BigDecimal

@Keep
data class SendGiftResponse(
    val remainDiamond: BigDecimal,
    var roomGiftEvent: RoomGiftEvent
)
