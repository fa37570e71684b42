/*
 * Plain data holder. When type is not given, it defaults to 2.
 */
package com.valsafen.network.business.entity.liveroom

data class SendDanmuResponse(
    val isVip: Int,      // 是否是VIP
    val remainNum: Int,   // 剩余次数
    var type:Int=2,
)
