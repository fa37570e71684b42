package com.valsafen.network.business.entity.chatroom

/**
 * 特殊座位价格信息
 */
data class SpecialSeatPriceInfo (
    var days: Int,
    var price: Int
)
