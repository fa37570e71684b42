/*
 * One rocket prize entry: icon, price string, quantity and sort value.
 */
package com.valsafen.network.business.entity.chatroom

data class RocketReward(
    val icon: String,
    val price: String,
    val num: Int,
    val sort: Int
)
