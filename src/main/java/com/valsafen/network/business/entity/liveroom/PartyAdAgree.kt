package com.valsafen.network.business.entity.liveroom

/**
 * @description：主播同意拉流
 */

data class PartyAdAgree(
    val zegoPushCdnUrl : String,
    val seatNum : Int
)
