package com.valsafen.network.business.entity.chatroom

/**
 * 特殊座位信息
 */
data class SpecialSeatModel(
    val seatType: String,
    var have: Boolean,
    val use: Boolean,

    var expireTime: Long,
    var priceList: MutableList<SpecialSeatPriceInfo>

)
