/*
 * Holds one gift entry with a single optional receiver rather than a target list.
 */
package com.valsafen.liveroom.entity

/**
 * num is var, so the count can change after construction, while continuousGifts is read-only here.
 */
data class RoomGiftModel(val name: String,
                         val icon: String,
                         val worth: String,
                         var num: Int,
                         val sendGiftType: Int,
                         val fileType: String,
                         val giftPlayUrl: String?,
                         val giftExtra: String?,
                         val soundFile: String?,
                         val sendUserInfo: SendUserInfo,
                         val receiveUserInfo: ReceiveUserInfo?,
                         val continuousGifts: Boolean)
