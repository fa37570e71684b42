/*
 * Wraps the single token string returned for the Zego service.
 */
package com.valsafen.network.business.entity.liveroom

data class ZegoTokenInfo(
    val zegoToken: String,//获取token
    ) {

}
