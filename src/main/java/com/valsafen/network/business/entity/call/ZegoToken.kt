/*
 * Pairs a token string with a mutable renew flag.
 */
package com.valsafen.network.business.entity.call

data class ZegoToken(
    val zegoToken:String,
    var renew: Boolean
)
