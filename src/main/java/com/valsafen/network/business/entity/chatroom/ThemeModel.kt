/*
 * Plain holder of a theme's ownership, price, duration, expiry and a mutable checked flag.
 */
package com.valsafen.network.business.entity.chatroom

data class ThemeModel(
    val themeType: String,
    var have: Boolean,
    val use: Boolean,
    val price: String,
    val days: Int,
    var free: Boolean,
    var expireTime: Long,
    var checked: Boolean
)
