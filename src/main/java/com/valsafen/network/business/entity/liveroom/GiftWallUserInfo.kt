/*
 * Data holder for one gift-wall user; only uid has a default.
 */
package com.valsafen.network.business.entity.liveroom

data class GiftWallUserInfo(
    var uid: Int = 0,
    var avatar: String,
    var nickName: String,
    var count: Int,
    var num: String,
)
