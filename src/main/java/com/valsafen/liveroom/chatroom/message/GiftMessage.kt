/*
 * McMessage subclass holding a gift's name, optional icon and amount, all read-only.
 */
package com.valsafen.liveroom.chatroom.message

import com.valsafen.network.business.entity.manager.McMessage

data class GiftMessage (
    val giftName:String,
    val giftIcon:String?,
    val giftAmount:Int,
):McMessage()
