/*
 * Carries a CDN address and a token; renew set to true means the token must be fetched again.
 */
package com.valsafen.network.business.entity.liveroom

data class ZegoTokenResponse(
    val cdnUrl: String,//CDN地址
    val zegoToken: String,//获取token
    var renew: Boolean//true:需要重新获取token
    ) {
}
