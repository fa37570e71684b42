/*
 * Plain Int record of room, user, received count and gift id.
 */
package com.valsafen.liveroom.entity

data class WishUpdateModel(
    val roomId : Int,
    val uid : Int,
    val receiveNum : Int,
    val giftId : Int
)
